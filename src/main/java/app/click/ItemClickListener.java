/*
 * Callback for a click on a list item, given its event and position.
 */
package app.click;

import com.dalnetec.ts.app.ui.dynamicmodel.Event;

public interface ItemClickListener {
    void onItemClick(Event event, int position, Integer extra);
}
