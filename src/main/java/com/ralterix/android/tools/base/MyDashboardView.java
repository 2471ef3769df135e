/*
 * Gauge view that draws around its center an optional filled circle, a dial of ticks with optional
 * labels, a track arc with a progress arc over it, a two-tone needle, and centered text showing
 * the mapped value with its unit. Attributes are read once in the constructor: track and tick
 * colors from the styled array, everything else through DashboardAttrs, and init turns them into
 * paints. onSizeChanged stores the size and rebuilds the arc rect and optional gradient.
 * setPercent animates currentPercent from lastPercent to a target on a 0–100 scale. Each frame,
 * onDraw divides that value by 100 and passes the fraction to the arc, needle and text helpers.
 */
package com.ralterix.android.tools.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ralterix.android.tools.netlib.R$styleable;

import unnamed.DashboardAttrs;
import unnamed.DensityUtils;
import unnamed.NumberFormatter;
import unnamed.SmoothInterpolator;

public class MyDashboardView extends View {
    private int viewHeight;
    private int viewWidth;
    private Paint borderPaint; //边框画笔
    private Paint tickPaint = new Paint(); //tick画笔
    private Paint labelPaint; //label画笔
    private Paint centerPaint; //中心点画笔
    private Paint progressPaint; //速度条画笔
    private Paint trackPaint = new Paint(); //骨骼画笔范围
    private Paint ringPaint; //环形画笔
    private Paint needleFrontPaint; //指针前端画笔
    private Paint needleBackPaint; //指针后端画笔
    private Paint pivotPaint; //指针轴心小球画笔
    private Paint shadowPaint; //指针阴影画笔
    private Paint valuePaint; //值数字画笔
    private RectF arcRect; //精准仪表指针的圆弧矩形
    private RectF pivotRect; //尖嘴的位置矩形
    /**
     * currentPercent is what onDraw shows, on a 0–100 scale; lastPercent is where the next
     * animation starts.
     */
    float lastPercent = 0, currentPercent; //指针速度，记录当前值
    private ValueAnimator animator; //动画控制器
    private long animationDuration = 0L; //动画执行耗时
    private float maxValue; //最大值
    private float startValue; //最小值
    private int progressColor; //表盘进度条颜色
    private int startColor; //表盘开始部分颜色
    private int endColor; //表盘结束部分颜色
    private int scaleColor; //表盘刻度颜色
    private int centerColor = 0; //圆心背景
    private String text = ""; //表盘内部自定义文字
    private String valueText = ""; //表盘指示文字
    private String unit = ""; //表盘单位说明
    private int textColor; //数值字体色
    private int textSize; //表盘文字大小
    private CharSequence[] labels = null; //刻度文字
    /**
     * Replaced in loadAttributes by the padding attribute, or by strokeWidth + 10 when that
     * attribute is 0.
     */
    private int padding = 30;
    /**
     * These are Canvas arc degrees, with 0 at the right and angles growing clockwise: the dial
     * runs from 150° through the top at 270° to 30°, symmetric about the top, which drawNeedle
     * relies on.
     */
    private int startAngle = 150;
    private int sweepAngle = 240;
    private int strokeWidth; //表盘画笔粗细
    TimeInterpolator interpolator = new SmoothInterpolator(); //设置插值器
    private DashboardAttrs attrs;
    private Context appContext;
    /**
     * Derived from the width as viewWidth / 15 and recomputed while drawing.
     */
    private int tickSize;
    private int tickCount;
    private int labelOffset;
    /**
     * Overwritten with 5 in loadAttributes.
     */
    private int labelInterval = 3;

    /**
     * Runs after onDraw has moved the origin to the view center. It is skipped when centerColor is
     * 0; otherwise the radius is viewWidth/2 − 4, e.g. 296 px for a 600 px wide view.
     */
    private void drawCenterDot(Canvas canvas) {
        canvas.save();
        if (centerColor != 0) {
            int centerDotRadius = viewWidth / 2 - 4;
            centerPaint.setColor(centerColor);
            canvas.drawCircle(0, 0, centerDotRadius, centerPaint);
        }
    }

    /**
     * For viewWidth 600, tickSize becomes 40 and labelOffset 40·2 + 40/20 = 82 (integer division);
     * drawValueText reads labelOffset later in the same onDraw.
     */
    private void updateStrokeMetrics(Canvas canvas) {
        tickSize = viewWidth / 15;
        labelOffset = tickSize * 2 + tickSize / 20;
        ringPaint.setStrokeWidth(tickSize);
    }

    /**
     * The ticks do not read tickSize or labelOffset, so refreshing those after drawing them is
     * enough for the text drawn later.
     */
    private void drawScale(Canvas canvas) {
        drawTicks(canvas);
        updateStrokeMetrics(canvas);
    }

    /**
     * The arcs go first so the needle paints over them.
     */
    private void drawProgress(Canvas canvas, float percentChecked) {
        drawArcs(canvas, percentChecked);
        drawNeedle(canvas, percentChecked);
    }

    //绘制圆弧

    private void drawArcs(Canvas canvas, float percentChecked) {
        // The full-sweep track is always drawn. The progress arc covers sweepAngle × percent after
        // capping percent at 1, so 0.5 gives 120° starting at 150°; a fraction of 0 or less draws
        // no progress arc.
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, trackPaint);
        float percent = percentChecked;
        if (percent > 1) {
            percent = 1;
        }
        if (percent <= 0) return;
        canvas.drawArc(arcRect, startAngle, sweepAngle * percent, false, progressPaint);
    }

    /**
     * An empty unit hides both lines, including the custom text. Otherwise text is centered at y =
     * 2·labelOffset, and below it, at 2.5·labelOffset and 1.2× size, the linearly mapped value:
     * start 0, max 200 and fraction 0.5 give 100 followed by the unit.
     */
    private void drawValueText(Canvas canvas, float percentChecked) {
        if (TextUtils.isEmpty(unit)) return;
        valuePaint.setTextSize(textSize);
        float textWidth1 = valuePaint.measureText(text);
        canvas.drawText(text, -textWidth1 / 2, labelOffset * 2f, valuePaint);
        valuePaint.setTextSize(textSize * 1.2f);
        final float v = startValue + (maxValue - startValue) * percentChecked;
        valueText = NumberFormatter.format(v) + unit;
        final float textWidth2 = valuePaint.measureText(valueText);
        canvas.drawText(valueText, -textWidth2 / 2, labelOffset * 2.5f, valuePaint);
    }

    private void drawTicks(Canvas canvas) {
        canvas.save();
        // Rotating by −(270 − startAngle), −120° here, turns a line pointing straight up from the
        // center toward the dial start; each tick then steps clockwise by sweepAngle / (tickCount
        // − 1), e.g. 24° for 11 ticks.
        canvas.rotate((270 - startAngle) * -1, 0, 0);
        // Negative because ticks point upward from the center: it sits padding + strokeWidth
        // inside the top edge, e.g. −300 + 30 + 20 = −250 for a 600 px tall view.
        int dialRadius = -viewHeight / 2 + padding + strokeWidth;
        float rotateStep = sweepAngle / ((tickCount - 1) * 1.0f);

        for (int index = 0; index < tickCount; index++) {
            canvas.save();
            canvas.rotate(rotateStep * index, 0, 0);
            int scaleIndex = index;
            // Every labelInterval-th tick, index 0, 5, 10 and so on, is 20 px long; the others are
            // 10 px.
            if (scaleIndex == 0 || index % labelInterval == 0) {
                canvas.drawLine(0, dialRadius + 5, 0, dialRadius + 25, tickPaint);
                CharSequence[] localLabels = labels;
                // Inside this branch index % labelInterval is 0, so the test just checks that
                // labels is non-empty; tickCount from loadAttributes keeps index / labelInterval
                // within the array, e.g. 3 labels give ticks 0, 5 and 10 and label indexes 0, 1
                // and 2.
                if (localLabels.length > scaleIndex % labelInterval) {
                    int labelIndex = index / labelInterval;
                    String label = localLabels[labelIndex].toString();
                    Paint.FontMetricsInt fontMetricsInt = labelPaint.getFontMetricsInt();
                    // The baseline sits half a line height below the point 40 px inward from the
                    // tick ring; x = −width/2 centers the left-aligned text.
                    int baseline = dialRadius + 40 + (fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                    float labelWidth = measureLabel(labelPaint, label);
                    canvas.drawText(label, -labelWidth / 2, baseline, labelPaint);
                }
            } else {
                canvas.drawLine(0, dialRadius + 5, 0, dialRadius + 15, tickPaint);
            }
            canvas.restore();
        }
        canvas.restore();
    }

    //绘制指针

    private void drawNeedle(Canvas canvas, float percentChecked) {
        // Recomputed from the width each frame; the pivot rect is a circle of radius tickSize/2
        // around the center, e.g. 20 for a 600 px width.
        tickSize = viewWidth / 15;
        pivotRect = new RectF(-tickSize / 2, -tickSize / 2, tickSize / 2, tickSize / 2);
        canvas.save();
        // The paths are built pointing down, and rotating by angle − 180 aims them along the dial:
        // fraction 0 gives −300°, pointing at 150° like the arc start; 0.5 gives −180°, straight
        // up; 1 gives −60°, at 30°.
        float angle = (percentChecked - 0.5f) * sweepAngle;
        canvas.rotate(angle - 180, 0, 0);
        // The tip stops padding + strokeWidth short of the edge, the same radius drawTicks uses
        // for the tick ring.
        float armLength = viewHeight / 2 - padding - strokeWidth;
        // path and path2 are mirror-image halves on either side of the needle axis, each built
        // from part of the pivot circle and a straight edge to the tip; filling them with
        // different paints gives the two-tone needle.
        Path path = new Path();
        path.moveTo(0, tickSize / 2);
        path.arcTo(pivotRect, 270, -90);
        path.lineTo(0, armLength);
        path.lineTo(0, tickSize / 2);
        path.close();
        Path path2 = new Path();
        path2.moveTo(0, tickSize / 2);
        path2.arcTo(pivotRect, 270, 90);
        path2.lineTo(0, armLength);
        path2.lineTo(0, tickSize / 2);
        path2.close();
        Path path3 = new Path();
        // The pivot dot, radius tickSize/4, is drawn last so it sits on top of both halves.
        path3.addCircle(0, 0, tickSize / 4, Path.Direction.CW);
        canvas.drawPath(path2, needleBackPaint);
        canvas.drawPath(path, needleFrontPaint);
        canvas.drawPath(path3, pivotPaint);
        canvas.restore();
    }

    private float measureLabel(Paint labelPaint, String text) {
        // Empty or null text measures as 0 without calling measureText.
        return TextUtils.isEmpty(text) ? 0 : labelPaint.measureText(text);
    }

    private void init(Context context) {
        appContext = context;
        // The order matters: initPaints uses the colors, sizes and strokeWidth that loadAttributes
        // stores.
        loadAttributes();
        initPaints();
    }

    private void loadAttributes() {
        // When this runs from the constructor viewWidth is still 0, so tickSize starts at 0 until
        // drawing recomputes it.
        tickSize = viewWidth / 15;
        labels = attrs.getLabels();
        labelInterval = 5;
        if (labels == null || labels.length == 0) {
            labels = new String[0];
            tickCount = 36;
        } else {
            // There is one labelled tick per label with four plain ticks between, e.g. 5 labels
            // give 21 ticks; with no labels, 36 unlabelled ticks are used.
            tickCount = (labels.length - 1) * labelInterval + 1;
        }
        textSize = attrs.getTextSize();
        textColor = attrs.getTextColor();
        text = attrs.getText();
        strokeWidth = attrs.getProgressStroke();
        unit = attrs.getUnit();
        centerColor = attrs.getCenterColor();
        startColor = attrs.getStartColor();
        endColor = attrs.getEndColor();
        startValue = attrs.getStartNum();
        maxValue = attrs.getMaxNum();
        progressColor = attrs.getProgressColor();
        scaleColor = attrs.getScaleColor();
        int attrsPadding = attrs.getPadding();
        // For example, a strokeWidth of 20 and a padding attribute of 0 give a padding of 30.
        padding = (attrsPadding == 0) ? strokeWidth + 10 : attrs.getPadding();
    }

    //初始化所有画笔

    private void initPaints() {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);//抗锯齿
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(getResources().getColor(R.color.d));
        borderPaint.setDither(true);
        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setStrokeWidth(2);
        centerPaint.setDither(true);

        // trackPaint and tickPaint were created as fields and given their colors in the
        // constructor, so they are only configured here; recreating them would lose those colors.
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setDither(true);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        // This color shows only while updateGradient has set no shader, i.e. when the start or end
        // color is 0.
        progressPaint.setColor(progressColor);
        progressPaint.setDither(true);

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setDither(true);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(scaleColor);
        // tickSize is still 0 here; updateStrokeMetrics sets the real width every frame.
        ringPaint.setStrokeWidth(tickSize);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setDither(true);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setColor(textColor);
        valuePaint.setStrokeWidth(1);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setDither(true);

        tickPaint.setAntiAlias(true);
        tickPaint.setStrokeWidth(2);
        tickPaint.setStyle(Paint.Style.FILL);
        tickPaint.setDither(true);

        needleFrontPaint = new Paint();
        needleFrontPaint.setAntiAlias(true);
        needleFrontPaint.setColor(getResources().getColor(R.color.c));
        needleFrontPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        needleFrontPaint.setDither(true);

        needleBackPaint = new Paint();
        needleBackPaint.setAntiAlias(true);
        needleBackPaint.setColor(getResources().getColor(R.color.b));
        needleBackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        needleBackPaint.setDither(true);

        pivotPaint = new Paint();
        pivotPaint.setAntiAlias(true);
        pivotPaint.setColor(getResources().getColor(R.color.a));
        pivotPaint.setStyle(Paint.Style.FILL);
        pivotPaint.setDither(true);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelPaint.setColor(attrs.getLabelColor());
        labelPaint.setTextSize(attrs.getLabelTextSize());
    }

    private void updateGradient() {
        // The shader is sized from arcRect, so the rect is rebuilt first; when either color is 0
        // the paint is left as it was.
        updateArcRect();
        if (startColor != 0 && endColor != 0) {
            Shader shader = new LinearGradient(
                    arcRect.left,
                    arcRect.top,
                    arcRect.right,
                    arcRect.bottom,
                    endColor,
                    startColor,
                    Shader.TileMode.CLAMP
            );
            Matrix matrix = new Matrix();
            // The gradient runs from corner to corner of arcRect, from endColor to startColor, and
            // the local matrix rotates it 90° about the origin, which is the view center during
            // onDraw.
            matrix.preRotate(90, 0f, 0f);
            shader.setLocalMatrix(matrix);
            progressPaint.setShader(shader);

        }
    }

    private int measureSize(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // Only EXACTLY specs take the given size; AT_MOST and UNSPECIFIED both give 200dp, even
        // when the parent offers less.
        boolean defaultSizeNeeded = mode != MeasureSpec.EXACTLY;
        return defaultSizeNeeded ? DensityUtils.dp2px(200, appContext) : size;
    }

    private void updateArcRect() {
        // The rect is centered on the origin and inset on each side by padding plus that side's
        // view padding, so a 600×600 view with padding 30 and no view padding spans −270 to 270.
        arcRect = new RectF(
                -viewWidth / 2 + padding + getPaddingLeft(),
                getPaddingTop() - viewHeight / 2 + padding,
                viewWidth / 2 - getPaddingRight() - padding,
                viewHeight / 2 - getPaddingBottom() - padding
        );
    }

    //动画设置

    private void setAnimator(float targetPercent) {
        // cancel() also fires the old listener's onAnimationEnd, which sets lastPercent to the old
        // target. The next run therefore starts from the current position instead.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            lastPercent = currentPercent;
        }
        // Duration is 20 ms per percent point, with the difference cast to long before
        // multiplying: going from 0 to 37.5 gives 37, so 740 ms, and an unchanged target gives 0
        // ms.
        animationDuration = (long) Math.abs(targetPercent - lastPercent) * 20;  //动画时长  视差数值大小控制
        animator = ValueAnimator.ofFloat(lastPercent, targetPercent).setDuration(animationDuration);
        //设置插值器
        animator.setInterpolator(interpolator);
        // Each animated value becomes currentPercent and asks for a redraw, which onDraw turns
        // into the fraction it draws.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentPercent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // At the end the target becomes the next starting point, and currentPercent is clamped
        // into 0–100, with a redraw only when clamping changed it.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //标记这回刷新完成，记住百分比,下次复用
                lastPercent = targetPercent;
                if (currentPercent < 0) {
                    currentPercent = 0;
                    invalidate();
                }
                if (currentPercent > 100) {
                    currentPercent = 100;
                    invalidate();
                }
            }
        });
        animator.start();
    }

    //重写onDraw
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The 0–100 value becomes a fraction, so 75 gives 0.75; the translate then puts the origin
        // at the view center, which every helper assumes.
        float percent = currentPercent / 100;
        canvas.translate(viewWidth / 2, viewHeight / 2);
        // 绘制中心圆
        drawCenterDot(canvas);
        // 绘制刻度
        drawScale(canvas);
        //绘制进度条表盘和指针具体画布
        drawProgress(canvas, percent);
        //绘制文字
        drawValueText(canvas, percent);
    }

    //重写onMeasure测量方法

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each axis is measured on its own, so a view with one exact dimension gets 200dp on the
        // other.
        int measuredWidth = measureSize(widthMeasureSpec);
        int measuredHeight = measureSize(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    //重写矩形更新画笔的方法

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // These sizes drive all drawing, and updateGradient rebuilds arcRect and the gradient for
        // the new size.
        viewWidth = getWidth();
        viewHeight = getHeight();
        updateGradient();
    }


    //重写onVisibilityChanged方法吗，同步百分比
    @Override
    protected void onVisibilityChanged(View background, int visibility) {
        super.onVisibilityChanged(background, visibility);
        // Snaps the shown value to lastPercent; a running animator keeps setting currentPercent on
        // its next frames.
        currentPercent = lastPercent;
    }

    /**
     * 设置指针初始值
     *
     * @param i
     */
    public void setStartNum(float i) {
        // Used only when drawValueText maps the fraction to a number; no redraw is requested, so
        // it shows on the next draw.
        startValue = i;
    }

    /**
     * 设置指针最大值
     *
     * @param i
     */
    public void setMaxNum(float i) {
        maxValue = i;
    }

    /**
     * 设置单位
     *
     * @param unit 单位//
     */
    public void setUnit(String unit) {
        // An empty unit hides both text lines; no redraw is requested here.
        this.unit = unit;
    }

    /**
     * 设置字体颜色
     *
     * @param textColor
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        // valuePaint is updated directly because initPaints copied the color into it only once.
        valuePaint.setColor(textColor);
        invalidate();
    }

    /**
     * 设置表盘自定义文字
     *
     * @param text
     */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * 设置表盘自定义文字大小
     *
     * @param textSize
     */
    public void setTextSize(int textSize) {
        // drawValueText applies this size each frame, drawing the value line at 1.2× it.
        this.textSize = textSize;
        invalidate();
    }

    /**
     * 设置表盘进度条线颜色
     */
    public void setStartColor(int startColor) {
        // Takes effect only when both colors are non-zero, and only on the next redraw.
        this.startColor = startColor;
        updateGradient();
    }

    /**
     * 设置表盘进度条线颜色
     */
    public void setEndColor(int endColor) {
        this.endColor = endColor;
        updateGradient();
    }

    /**
     * 设置速度条百分比
     *
     * @param percent
     */
    public void setPercent(int percent) {
        // Expects a 0–100 scale because onDraw divides by 100; e.g. 50 moves the needle to the top
        // of the dial.
        setAnimator(percent);
    }

    /**
     * 设置进度条线宽dp
     */
    public void setProgressStroke(int progressStroke) {
        // Converted from dp and applied to both arc paints; padding keeps the value loadAttributes
        // derived, and arcRect is not rebuilt here.
        strokeWidth = DensityUtils.dp2px(progressStroke, appContext);
        progressPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        // Used by the next setPercent; an animation already running keeps the interpolator it was
        // started with.
        this.interpolator = interpolator;
    }

    public MyDashboardView(Context context) {
        this(context, null);
    }

    public MyDashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the track and tick colors come from this styled array, with R.color.f and a fixed
        // parsed color as defaults; it is recycled before DashboardAttrs reads the rest.
        TypedArray aarr = context.obtainStyledAttributes(
                attrs,
                R$styleable.a,
                defStyleAttr,
                0
        );
        trackPaint.setColor(
                aarr.getColor(R$styleable.c, context.getResources().getColor(R.color.f))
        );
        tickPaint.setColor(
                aarr.getColor(R$styleable.b, Color.parseColor("#B8BED5"))
        );
        aarr.recycle();
        // attrs must be set before init, because loadAttributes and initPaints read from it.
        this.attrs = new DashboardAttrs(context, attrs, defStyleAttr);
        init(context);
    }

}
