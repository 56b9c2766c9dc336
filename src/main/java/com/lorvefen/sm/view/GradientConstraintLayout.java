/*
 * Gives a ConstraintLayout a GradientDrawable background built from XML attributes: a stroke, a
 * uniform or one-side corner radius, and a solid fill or a gradient of up to three colors with a
 * direction. Both constructors that take attributes call initAttributes, and the one-argument
 * constructor passes null attributes, so the view still gets a plain drawable as its background.
 * After construction, the public setters change that same drawable and call invalidate. They keep
 * cornerRadius, gradientColors, strokeWidth and strokeColor in step with what was last sent to the
 * drawable.
 */
package com.lorvefen.sm.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvefen.sm.R;

import java.util.ArrayList;
import java.util.List;

public class GradientConstraintLayout extends ConstraintLayout {

    public GradientDrawable gradientDrawable;
    /**
     * Radius in pixels, used for the uniform case and for the rounded side chosen by gcl_corner;
     * the XML path reads it as a whole pixel size.
     */
    public float cornerRadius = 0;
    // 渐变颜色
    public int[] gradientColors;

    public int strokeWidth = 0;
    /**
     * Field initializers run after the super constructor returns, so getContext() is already set
     * here; initAttributes may overwrite this default from XML.
     */
    public int strokeColor = getContext().getResources().getColor(R.color.q_black_000000_5);

    public GradientConstraintLayout(Context context) {
        // With null attributes, initAttributes skips all XML reading and installs an empty
        // drawable with no stroke, radius or fill.
        this(context, null);
    }

    public GradientConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public GradientConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Each call replaces gradientDrawable with a new instance, so any drawable set earlier is
     * dropped. Calling mutate gives this instance its own state, so later setters change only this
     * view's background.
     */
    public final void initAttributes(Context context, @Nullable AttributeSet attrs) {
        // Starts true so that a view built without attributes still shows the drawable.
        boolean isShow = true;
        gradientDrawable = new GradientDrawable();
        gradientDrawable = (GradientDrawable) gradientDrawable.mutate();
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientConstraintLayout);
            isShow = typedArray.getBoolean(R.styleable.GradientConstraintLayout_gcl_show, true);
            strokeColor = typedArray.getColor(R.styleable.GradientConstraintLayout_gcl_strokeColor, context.getResources().getColor(R.color.q_black_000000_5));
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.GradientConstraintLayout_gcl_strokeWidth, 0);
            // The stroke width defaults to 0, so no border is drawn unless gcl_strokeWidth is
            // given.
            gradientDrawable.setStroke(strokeWidth, strokeColor);
            cornerRadius = typedArray.getDimensionPixelSize(R.styleable.GradientConstraintLayout_gcl_cornerRadius, 0);

            // 判断是否需要设置部分圆角
            int cornerIndex = typedArray.getInt(R.styleable.GradientConstraintLayout_gcl_corner, -1);
            // -1 is the default for an absent gcl_corner, which leads to the uniform radius in the
            // else branch.
            if (cornerIndex != -1) {
                // 设置部分圆角
                float[] radius = new float[8];
                switch (cornerIndex) {
                    case 0:
                        // 无圆角
                        gradientDrawable.setCornerRadii(radius);
                        break;
                    case 1:
                        // 左圆角
                        radius[0] = cornerRadius;
                        radius[1] = cornerRadius;
                        radius[2] = 0;
                        radius[3] = 0;
                        radius[4] = 0;
                        radius[5] = 0;
                        radius[6] = cornerRadius;
                        radius[7] = cornerRadius;
                        gradientDrawable.setCornerRadii(radius);
                        break;
                    case 2:
                        // 右圆角
                        radius[0] = 0;
                        radius[1] = 0;
                        radius[2] = cornerRadius;
                        radius[3] = cornerRadius;
                        radius[4] = cornerRadius;
                        radius[5] = cornerRadius;
                        radius[6] = 0;
                        radius[7] = 0;
                        gradientDrawable.setCornerRadii(radius);
                        break;
                    case 3:
                        // 上圆角
                        radius[0] = cornerRadius;
                        radius[1] = cornerRadius;
                        radius[2] = cornerRadius;
                        radius[3] = cornerRadius;
                        radius[4] = 0;
                        radius[5] = 0;
                        radius[6] = 0;
                        radius[7] = 0;
                        gradientDrawable.setCornerRadii(radius);
                        break;
                    case 4:
                        // 下圆角
                        radius[0] = 0;
                        radius[1] = 0;
                        radius[2] = 0;
                        radius[3] = 0;
                        radius[4] = cornerRadius;
                        radius[5] = cornerRadius;
                        radius[6] = cornerRadius;
                        radius[7] = cornerRadius;
                        gradientDrawable.setCornerRadii(radius);
                        break;
                    default:
                        // 无圆角
                        gradientDrawable.setCornerRadii(radius);
                        break;
                }

            } else {
                gradientDrawable.setCornerRadius(cornerRadius);
            }

            // This flag only matters when gcl_solidColor is absent.
            boolean isWriteBackgroundColor = typedArray.getBoolean(R.styleable.GradientConstraintLayout_gcl_solid, false);
            // 渐变色优先级高于纯色
            int backgroundColor = typedArray.getColor(R.styleable.GradientConstraintLayout_gcl_solidColor, -1);
            // hasValue is needed because the default -1 is the same int as opaque white
            // (0xFFFFFFFF), so the value alone can't tell an absent color from an explicit white.
            if (typedArray.hasValue(R.styleable.GradientConstraintLayout_gcl_solidColor)) {
                gradientDrawable.setColor(backgroundColor);
            } else {
                // When the attribute is absent, backgroundColor is always the default -1, so only
                // gcl_solid decides whether a white fill is used.
                if (backgroundColor == -1 && isWriteBackgroundColor) {
                    gradientDrawable.setColor(Color.WHITE);
                }
            }
            // 渐变色
            Integer[] colors = new Integer[3];
            // null marks an absent color, so that only the colors actually given enter the
            // gradient.
            Integer startColor = typedArray.hasValue(R.styleable.GradientConstraintLayout_gcl_gradientStartColor) ? typedArray.getColor(R.styleable.GradientConstraintLayout_gcl_gradientStartColor, -1) : null;
            Integer centerColor = typedArray.hasValue(R.styleable.GradientConstraintLayout_gcl_gradientCenterColor) ? typedArray.getColor(R.styleable.GradientConstraintLayout_gcl_gradientCenterColor, -1) : null;
            Integer endColor = typedArray.hasValue(R.styleable.GradientConstraintLayout_gcl_gradientEndColor) ? typedArray.getColor(R.styleable.GradientConstraintLayout_gcl_gradientEndColor, -1) : null;

            // Defaults to 2, which the check below treats as horizontal.
            int orientation = typedArray.getInt(R.styleable.GradientConstraintLayout_gcl_orientation, 2);
            // The array is recycled after its last read, so no typedArray access may be added
            // below this point.
            typedArray.recycle();
            colors[0] = startColor;
            colors[1] = centerColor;
            colors[2] = endColor;
            List<Integer> colorList = new ArrayList<>();
            // Keeps the start, center, end order and skips absent entries; for example, start and
            // end given yields a two-color list.
            for (Integer color : colors) {
                if (color != null) {
                    colorList.add(color);
                }
            }
            if (!colorList.isEmpty()) {
                if (colorList.size() > 1) {
                    gradientColors = new int[colorList.size()];
                    for (int i = 0; i < colorList.size(); i++) {
                        int color = colorList.get(i);
                        gradientColors[i] = color;
                    }
                } else {
                    // A gradient needs at least two colors, so a single color is doubled. For
                    // example, only an end color red gives [red, red], which draws as a flat red
                    // fill.
                    gradientColors = new int[2];
                    for (int i = 0; i < gradientColors.length; i++) {
                        int color = colorList.get(0);
                        gradientColors[i] = color;
                    }

                }
            }
            // gradientColors is set only when at least one color was given. This call comes after
            // setColor, so it replaces any solid fill.
            if (gradientColors != null && gradientColors.length > 0) {
                gradientDrawable.setColors(gradientColors);
            }
            // 1 selects a vertical gradient; every other value, including the default 2, selects
            // left-to-right.
            if (orientation == 1) {
                gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            } else {
                gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            }
        }
        // When gcl_show is false, the drawable is still built and the setters still change it, but
        // it is not used as the background.
        if (isShow) {
            this.setBackground(gradientDrawable);
        }
        this.invalidate();
    }

    /**
     * 设置圆角
     *
     * @param uniqueRadius 圆角半径
     */
    public void setCornerRadius(float uniqueRadius) {
        this.cornerRadius = uniqueRadius;
        // A uniform radius on the drawable takes the place of any one-side shape chosen by
        // gcl_corner.
        gradientDrawable.setCornerRadius(cornerRadius);
        this.invalidate();
    }

    /**
     * 设置渐变色
     */
    public void setGradientColorInt(int[] colors) {
        if ((colors == null || colors.length == 0)) {
            return;
        }
        // The field holds the caller's array itself. A one-element array is passed on as is,
        // unlike the XML path, which doubles a single color.
        this.gradientColors = colors;
        this.gradientDrawable.setColors(gradientColors);
        this.invalidate();
    }

    public void setGradientColorResources(int[] colorIds) {
        if ((colorIds == null || colorIds.length == 0)) {
            return;
        }
        // Resolves each resource ID to a color in order, so colorIds[0] becomes the gradient
        // start.
        gradientColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            int colorId = colorIds[i];
            int color = getResources().getColor(colorId);
            gradientColors[i] = color;
        }
        gradientDrawable.setColors(gradientColors);
        this.invalidate();
    }

    /**
     * 设置渐变色渐变方向
     */
    public void setOrientation(GradientDrawable.Orientation orientation) {
        gradientDrawable.setOrientation(orientation);
        this.invalidate();
    }

    /**
     * 设置边框颜色
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        // setStroke takes both width and color, so the stored width is sent again with the new
        // color.
        this.gradientDrawable.setStroke(strokeWidth, strokeColor);
        this.invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        // The stored color is sent again with the new width, for the same reason as in
        // setStrokeColor.
        this.gradientDrawable.setStroke(strokeWidth, strokeColor);
        this.invalidate();
    }

}
