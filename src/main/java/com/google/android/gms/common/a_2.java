/*
 * Keeps two tables of b entries taken from many other classes' static a arrays, and offers each
 * table as a lazily built set. Field a takes element 0 from each array, plus a second element from
 * two of them. Field b concatenates the whole arrays, including kh.a, which field a skips. Method
 * a() returns the set of field b, and b() returns the set of field a; each set is made on its
 * first call and cached in c_2 or d.
 */
package com.google.android.gms.common;

import java.util.HashSet;
import java.util.Set;

class a_2 {
   private static Set c_2;
   private static Set d;
   /**
    * Element 0 of each listed array, plus element 1 of jw.a and gt.a. An array too short for these
    * indexes throws during class initialization.
    */
   static final b[] a = new b[]{fu.a[0], fx.a[0], ew.a[0], lb.a[0], bj.a[0], kp.a[0], ez.a[0], cc.a[0], ky.a[0], ks.a[0], eq.a[0], dj.a[0], fj.a[0], af.a[0], dg.a[0], fo.a[0], ix.a[0], by.a[0], hx.a[0], id.a[0], ho.a[0], bd.a[0], co.a[0], ci.a[0], cl.a[0], hu.a[0], jn.a[0], ax.a[0], ba.a[0], eb.a[0], cx.a[0], jw.a[0], jw.a[1], al.a[0], z.a[0], jq.a[0], jd.a[0], iu.a[0], cu.a[0], gt.a[0], gt.a[1], cf.a[0], cr.a[0], au.a[0], h.a[0], bv.a[0], q.a[0], dd.a[0], ij.a[0], ir.a[0], dy.a[0], fr.a[0], ja.a[0], gi.a[0], fg.a[0], dv.a[0], f.a[0], bp.a[0], gf.a[0], kb.a[0], n.a[0], bs.a[0], eh.a[0], gl.a[0], ke.a[0], ar.a[0], da.a[0], hr.a[0], t.a[0], ji.a[0], hj.a[0], jt.a[0], dp.a[0], gx.a[0], km.a[0], kv.a[0], kj.a[0], k.a[0], ee.a[0], c.a[0], gc.a[0], en.a[0], dm.a[0], ga.a[0], hd.a[0], ao.a[0], ig.a[0], ia.a[0], w.a[0], gn.a[0], bm.a[0], fd.a[0], ha.a[0], io.a[0], jg.a[0], ai.a[0], et.a[0], hl.a[0], ds.a[0], il.a[0], jl.a[0], fl.a[0], le.a[0], ln.a[0], hg.a[0], lh.a[0], gq.a[0], ac.a[0], lk.a[0], bg.a[0], ek.a[0]};
   /**
    * Declared after field a, so a is already filled when this runs. The copy keeps the argument
    * order and any duplicates.
    */
   static final b[] b = a(fu.a, fx.a, kh.a, ew.a, lb.a, bj.a, kp.a, ez.a, cc.a, ky.a, ks.a, eq.a, dj.a, fj.a, af.a, dg.a, fo.a, ix.a, by.a, hx.a, id.a, ho.a, bd.a, co.a, ci.a, cl.a, hu.a, jn.a, ax.a, ba.a, eb.a, cx.a, jw.a, al.a, z.a, jq.a, jd.a, iu.a, cu.a, gt.a, cf.a, cr.a, au.a, h.a, bv.a, q.a, dd.a, ij.a, ir.a, dy.a, fr.a, ja.a, gi.a, fg.a, dv.a, f.a, bp.a, gf.a, kb.a, n.a, bs.a, eh.a, gl.a, ke.a, ar.a, da.a, hr.a, t.a, ji.a, hj.a, jt.a, dp.a, gx.a, km.a, kv.a, kj.a, k.a, ee.a, c.a, gc.a, en.a, dm.a, ga.a, hd.a, ao.a, ig.a, ia.a, w.a, gn.a, bm.a, fd.a, ha.a, io.a, jg.a, ai.a, et.a, hl.a, ds.a, il.a, jl.a, fl.a, le.a, ln.a, hg.a, lh.a, gq.a, ac.a, lk.a, bg.a, ek.a);

   /**
    * Entries equal by equals/hashCode collapse into one, so the set can be smaller than the array.
    */
   private static Set a(b[] entries) {
      HashSet set = new HashSet(entries.length);

      for(int index = 0; index < entries.length; ++index) {
         set.add(entries[index]);
      }

      return set;
   }

   /**
    * Works in two passes: it sums the lengths, then copies in order. Arrays of length 2 and 3 give
    * 5 slots, with the second array starting at position 2.
    */
   static b[] a(b[]... arrays) {
      int total = 0;

      for(b[] array : arrays) {
         total += array.length;
      }

      b[] result = new b[total];
      int position = 0;

      for(b[] array : arrays) {
         for(int index = 0; index < array.length; ++position) {
            result[position] = array[index];
            ++index;
         }
      }

      return result;
   }

   /**
    * The names cross: this caches the set of field b, while b() caches the set of field a.
    */
   static Set a() {
      if(c_2 == null) {
         c_2 = a(b);
      }

      return c_2;
   }

   static Set b() {
      if(d == null) {
         d = a(a);
      }

      return d;
   }
}
