/*
 * Opens a file name dialog for saving settings when its row is clicked. It points the dialog at an
 * "always battery" folder under external storage, passes "awb", and uses a default name read from
 * the settings.
 */
package com.evtevik.alwaysbattery;

import android.os.Environment;
import android.view.View;
import com.evtevik.colorpicker.ui.FileNameDialog;
import com.evtevik.colorpicker.ui.ItemClickListener;

class SaveSettingsClickListener implements ItemClickListener {

    final Activity_AlwaysBattery activity;
    final BatterySettings settings;

    SaveSettingsClickListener(Activity_AlwaysBattery activity, BatterySettings settings) {
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public void onItemClick(View v) {
        String directory = (Environment.getExternalStorageDirectory()).getAbsolutePath() + "/always battery/";
        String defaultName = settings.readValue(activity);
        (new FileNameDialog(activity, "Save Settings", directory, "awb", defaultName)).show();
    }
}
