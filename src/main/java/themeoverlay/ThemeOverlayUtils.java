package themeoverlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import material.Attrs;

import wrappers.ThemedContext;

/**
 * Utility methods for use in theme overlays when needed.
 */
public abstract class ThemeOverlayUtils {

  public static final int[] themeAttrs = {android.R.attr.theme, Attrs.theme};
  public static final int[] materialOverlayAttrs = {Attrs.materialThemeOverlay};

  /**
   * Wraps the context with the {@code materialThemeOverlay} theme from the given attrs, unless
   * none is set or the context already uses it.
   */
  public static Context wrapWithThemeOverlay(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    // Passing defStyleAttr and defStyleRes lets a style default supply the overlay when the XML
    // attrs do not.
    TypedArray themeOverlayAttributes =
        context.obtainStyledAttributes(attrs, materialOverlayAttrs, defStyleAttr, defStyleRes);
    // A result of 0 means no overlay was found, since getResourceId returns the default when the
    // attribute is absent.
    int themeOverlay =
        themeOverlayAttributes.getResourceId(0, 0);

    // Recycle before any return so the TypedArray is not leaked.
    themeOverlayAttributes.recycle();

    // Skip wrapping when this overlay is already applied, so repeated calls do not stack wrappers.
    boolean alreadyApplied =
        context instanceof ThemedContext
            && ((ThemedContext) context).themeResource == themeOverlay;
    if (themeOverlay != 0 && !alreadyApplied) {
      ThemedContext themedContext =
          new ThemedContext(context, themeOverlay);

      // android:theme takes precedence over the app theme attribute.
      TypedArray themeAttributes = context.obtainStyledAttributes(attrs, themeAttrs);
      int androidTheme = themeAttributes.getResourceId(0, 0);
      int appTheme = themeAttributes.getResourceId(1, 0);
      themeAttributes.recycle();
      if (androidTheme == 0) {
        androidTheme = appTheme;
      }
      if (androidTheme != 0) {
        // With force true, the view's own theme overrides values set by the overlay.
        themedContext.getTheme().applyStyle(androidTheme, true);
      }
      return themedContext;
    }

    return context;
  }
}
