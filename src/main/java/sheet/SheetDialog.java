package sheet;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/** A dialog that slides up from the bottom; behavior.W holds who hears of its sliding. */
public class SheetDialog extends Dialog {
    public EdgeToEdgeCallback edgeToEdgeCallback;
    public View sheetView;
    public final Behavior behavior = new Behavior();

    public SheetDialog(Context context) {
        super(context);
    }

    public static final class Behavior {
        public final ArrayList<Object> W = new ArrayList<>();
    }
}
