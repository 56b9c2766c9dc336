/*
 * Robolectric checks that GradientConstraintLayout turns its gcl_ attributes into a
 * GradientDrawable set as its background. The attributes cover one radius for all corners or for
 * one side, stroke width and colour, a solid fill, or a start/centre/end gradient with an
 * orientation. inflate builds an AttributeSet from name/value pairs by resolving each name as an
 * attr of the app package, then constructs the view directly, so each case gets a fresh view.
 */
package com.lorvefen.sm.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.lorvefen.sm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.AttributeSetBuilder;

/** GradientConstraintLayout reads its attributes as initAttributes does. */
@RunWith(RobolectricTestRunner.class)
public class GradientPanelTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    private GradientConstraintLayout inflate(String... pairs) {
        AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        for (int i = 0; i < pairs.length; i += 2) {
            // Pairs alternate name and value. An odd count would read past the end of the array.
            builder.addAttribute(activity.getResources().getIdentifier(pairs[i], "attr", activity.getPackageName()), pairs[i + 1]);
        }
        AttributeSet attrs = builder.build();
        return new GradientConstraintLayout(activity, attrs);
    }

    @Test
    public void cornersAllOrOneSide() {
        GradientConstraintLayout all = inflate("gcl_cornerRadius", "12px");
        // A single radius with no side is kept as the drawable's overall corner radius.
        assertEquals(12f, all.gradientDrawable.getCornerRadius(), 0f);
        assertSame(all.gradientDrawable, all.getBackground());
        String[] sides = {"none", "left", "right", "top", "bottom"};
        // Each array is 8 floats, x/y pairs for top-left, top-right, bottom-right and bottom-left.
        // "left" sets the first and last pairs to 8.
        float[][] radii = {
                {0, 0, 0, 0, 0, 0, 0, 0}, {8, 8, 0, 0, 0, 0, 8, 8}, {0, 0, 8, 8, 8, 8, 0, 0},
                {8, 8, 8, 8, 0, 0, 0, 0}, {0, 0, 0, 0, 8, 8, 8, 8}};
        for (int i = 0; i < sides.length; i++) {
            GradientConstraintLayout view = inflate("gcl_cornerRadius", "8px", "gcl_corner", sides[i]);
            assertArrayEquals(sides[i], radii[i], view.gradientDrawable.getCornerRadii(), 0f);
        }
    }

    @Test
    public void strokeAndSolidColours() {
        GradientConstraintLayout view = inflate("gcl_strokeWidth", "3px", "gcl_strokeColor", "#FF00FF00", "gcl_solidColor", "#FF112233");
        assertEquals(3, view.strokeWidth);
        assertEquals(Color.GREEN, view.strokeColor);
        assertEquals(0xFF112233, view.gradientDrawable.getColor().getDefaultColor());
        // A solid colour on its own leaves gradientColors null.
        assertNull(view.gradientColors);

        GradientConstraintLayout plain = inflate("gcl_solid", "true");
        // gcl_solid with no colours falls back to the q_black_000000_5 stroke and a white fill.
        assertEquals(activity.getColor(R.color.q_black_000000_5), plain.strokeColor);
        assertEquals(Color.WHITE, plain.gradientDrawable.getColor().getDefaultColor());
        // gcl_show false leaves the view with no background.
        assertNull(inflate("gcl_show", "false").getBackground());
        // white is a colour like any other
        assertEquals(Color.WHITE, inflate("gcl_solidColor", "#FFFFFFFF").gradientDrawable.getColor().getDefaultColor());
    }

    @Test
    public void gradientColoursAndOrientation() {
        GradientConstraintLayout view = inflate("gcl_gradientStartColor", "#FFFF0000", "gcl_gradientEndColor", "#FF0000FF",
                "gcl_orientation", "vertical", "gcl_solidColor", "#FF112233");
        // the gradient wins over the solid colour
        assertArrayEquals(new int[]{Color.RED, Color.BLUE}, view.gradientDrawable.getColors());
        // "vertical" maps to TOP_BOTTOM.
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, view.gradientDrawable.getOrientation());

        GradientConstraintLayout one = inflate("gcl_gradientCenterColor", "#FF00FF00");
        // A centre colour alone fills both ends of a two-colour array. Orientation defaults to
        // LEFT_RIGHT.
        assertArrayEquals(new int[]{Color.GREEN, Color.GREEN}, one.gradientColors);
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, one.gradientDrawable.getOrientation());
        assertArrayEquals(new int[]{Color.WHITE, Color.BLUE},
                inflate("gcl_gradientStartColor", "#FFFFFFFF", "gcl_gradientEndColor", "#FF0000FF").gradientColors);
    }
}
