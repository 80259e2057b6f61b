/*
 * Builds RobotoTextView, RobotoButton and RobotoEditText with a fontStyle attribute. It checks
 * that each view shows the same Typeface instance that TypefaceCache returns for the matching
 * asset file. assertSame relies on the cache returning one object per file name, and an asset that
 * is absent gives null.
 */
package com.solvavex.core.views;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.util.AttributeSet;

import app.util.TypefaceCache;

import com.zalvavo.shipper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Roboto views take their asset font from the fontStyle attribute. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RobotoFontTest {

    private static AttributeSet style(String value) {
        // Only fontStyle is set, as a reference to an integer resource, so each view's typeface
        // comes from that attribute alone.
        return Robolectric.buildAttributeSet().addAttribute(R.attr.fontStyle, value).build();
    }

    @Test
    public void fontStylePicksTheAssetFont() {
        Application app = RuntimeEnvironment.getApplication();
        RobotoTextView bold = new RobotoTextView(app, style("@integer/font_style_bold"));
        // An asset that is absent returns null rather than any other typeface.
        assertNotNull(TypefaceCache.getTypeface("Roboto-Bold.ttf", app));
        assertNull("a font that is not in the assets is not found", TypefaceCache.getTypeface("Roboto-Black.ttf", app));
        assertSame(TypefaceCache.getTypeface("Roboto-Bold.ttf", app), bold.getTypeface());

        RobotoButton thin = new RobotoButton(app, style("@integer/font_style_thin"));
        assertSame(TypefaceCache.getTypeface("Roboto-Thin.ttf", app), thin.getTypeface());
        RobotoEditText normal = new RobotoEditText(app, style("@integer/font_style_normal"));
        assertSame(TypefaceCache.getTypeface("Roboto-Regular.ttf", app), normal.getTypeface());
    }
}
