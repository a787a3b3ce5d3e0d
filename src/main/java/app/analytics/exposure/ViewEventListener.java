/*
 * Callback contract receiving a view and its ItemSensorData when exposed or hidden.
 */
package app.analytics.exposure;

import android.view.View;

import com.telrezo.app.analytics.ItemSensorData;

public interface ViewEventListener {

    void onItemExposed(View view, ItemSensorData data);
    void onItemHidden(View view, ItemSensorData data);
}
