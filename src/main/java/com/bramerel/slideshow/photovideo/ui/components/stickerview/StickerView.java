/*
 * A touch-driven layer where list order is drawing order, so the last sticker is on top, and one
 * sticker may be current. A down first tests the current sticker's icons, then the stickers from
 * the top down, and snapshots the chosen sticker's matrix and its centre-to-finger distance. Later
 * moves rebuild the matrix from that snapshot, as a drag or, through an icon's event, a zoom. Up
 * reports a click or a drag end, and each change calls invalidate so onDraw repaints stickers,
 * border and icons.
 */
package com.bramerel.slideshow.photovideo.ui.components.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws stickers over its area. A touch picks the top sticker under the finger and drags it; the
 * current sticker shows its border and icons, whose events delete, zoom or flip it.
 */
public class StickerView extends View {
    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showBorder;
    private boolean showIcons;
    /**
     * When set, a sticker picked by touch moves to the end of the list and so is drawn above the
     * rest.
     */
    private boolean bringToFrontCurrentSticker;
    private Sticker currentSticker;
    /**
     * The icon hit on the last down; while set, move and up go to its event instead of dragging
     * the sticker.
     */
    private BitmapStickerIcon currentIcon;
    private OnStickerOperationListener onStickerOperationListener;
    /**
     * Touch position, matrix and centre distance at the last down; drag and zoom always work from
     * these, not from the previous move.
     */
    private float downX;
    private float downY;
    private float zoomStartDistance;
    private final android.graphics.Matrix downMatrix = new android.graphics.Matrix();
    /**
     * Set by any move while dragging, even one of zero distance, and tells a drag end from a click
     * on up.
     */
    private boolean moved;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(3f);
    }

    public boolean getShowBorder() {
        return showBorder;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public boolean getShowIcons() {
        return showIcons;
    }

    public void setShowIcons(boolean showIcons) {
        this.showIcons = showIcons;
        invalidate();
    }

    public boolean isBringToFrontCurrentSticker() {
        return bringToFrontCurrentSticker;
    }

    public void setBringToFrontCurrentSticker(boolean bringToFrontCurrentSticker) {
        this.bringToFrontCurrentSticker = bringToFrontCurrentSticker;
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public List<BitmapStickerIcon> getIcons() {
        return icons;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    /**
     * Puts the sticker in the middle, at most half the view's size, and makes it current.
     */
    public void addSticker(Sticker sticker) {
        // The fit scale is capped at 1, so a small sticker keeps its size; a 1600 × 400 sticker in
        // a 1000 × 800 view gets min(500/1600, 400/400) = 0.3125 and is centred at (250, 337.5).
        // Before layout the view has no size, so the scale is forced to 1.
        float scale = Math.min(1f, Math.min(getWidth() / 2f / Math.max(1, sticker.getWidth()),
                getHeight() / 2f / Math.max(1, sticker.getHeight())));
        if (getWidth() == 0 || getHeight() == 0) scale = 1f;
        sticker.getMatrix().setScale(scale, scale);
        sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                (getHeight() - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerAdded(sticker);
        invalidate();
    }

    public boolean removeCurrentSticker() {
        // Returns false when nothing is current or the current sticker is no longer in the list;
        // the listener gets the removed sticker after the current one is cleared.
        if (currentSticker == null || !stickers.remove(currentSticker)) return false;
        Sticker removed = currentSticker;
        currentSticker = null;
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerDeleted(removed);
        invalidate();
        return true;
    }

    public void flipCurrentSticker(int direction) {
        if (currentSticker == null) return;
        currentSticker.flip(direction);
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerFlipped(currentSticker);
        invalidate();
    }

    /**
     * Scales the current sticker about its centre by how far the touch is from the centre now,
     * against how far it was when the touch went down.
     */
    public void zoomCurrentSticker(MotionEvent event) {
        // Nothing happens without a current sticker or when the down landed exactly on its centre,
        // which would divide by zero.
        if (currentSticker == null || zoomStartDistance <= 0) return;
        PointF center = centerOnDown();
        float scale = distance(center.x, center.y, event.getX(), event.getY()) / zoomStartDistance;
        // Starting again from the down matrix keeps scales from compounding over moves: a down 100
        // px from the centre, now 150 px away, gives 1.5 of the down size. The centre comes from
        // the down matrix too, so it stays fixed.
        currentSticker.getMatrix().set(downMatrix);
        currentSticker.getMatrix().postScale(scale, scale, center.x, center.y);
        invalidate();
    }

    private PointF centerOnDown() {
        float[] center = {currentSticker.getWidth() / 2f, currentSticker.getHeight() / 2f};
        downMatrix.mapPoints(center);
        return new PointF(center[0], center[1]);
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn in list order, so later stickers cover earlier ones; hidden ones are skipped but
        // can still be current and show a border.
        for (Sticker sticker : stickers) {
            if (sticker.isVisible()) sticker.draw(canvas);
        }
        if (currentSticker == null) return;
        float[] p = currentSticker.getMappedBoundPoints();
        if (showBorder) {
            // The corner array runs left-top, right-top, left-bottom, right-bottom, so these four
            // lines trace the edges and follow any rotation or skew in the matrix.
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
            canvas.drawLine(p[4], p[5], p[6], p[7], borderPaint);
        }
        if (showIcons) {
            for (BitmapStickerIcon icon : icons) {
                placeIcon(icon, p);
                icon.draw(canvas);
            }
        }
    }

    private void placeIcon(BitmapStickerIcon icon, float[] p) {
        // Gravity picks a corner of that array, clamped to 0..3, so a gravity of 5 lands on the
        // right-bottom pair p[6], p[7].
        int corner = Math.max(0, Math.min(3, icon.getGravity()));
        icon.place(p[corner * 2], p[corner * 2 + 1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onTouchDown(event);
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.onActionMove(this, event);
                } else if (currentSticker != null) {
                    // The offset is the total since the down, applied to the snapshot: a down at
                    // (100, 100) and a move to (130, 90) moves the down position by (30, -10).
                    currentSticker.getMatrix().set(downMatrix);
                    currentSticker.getMatrix().postTranslate(event.getX() - downX, event.getY() - downY);
                    moved = true;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.onActionUp(this, event);
                } else if (currentSticker != null && onStickerOperationListener != null) {
                    if (moved) {
                        onStickerOperationListener.onStickerDragFinished(currentSticker);
                    } else {
                        onStickerOperationListener.onStickerClicked(currentSticker);
                    }
                }
                currentIcon = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private boolean onTouchDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        moved = false;
        currentIcon = null;
        // Icons are hit-tested only when shown and a sticker is current; each is placed first
        // because its position comes from the sticker's corners, and a later icon in the list wins
        // an overlap.
        if (currentSticker != null && showIcons) {
            float[] p = currentSticker.getMappedBoundPoints();
            for (BitmapStickerIcon icon : icons) {
                placeIcon(icon, p);
                if (icon.isTouched(downX, downY)) currentIcon = icon;
            }
        }
        if (currentIcon == null) {
            currentSticker = null;
            // Searching from the end, the topmost drawn sticker under the finger wins; contains
            // maps the point through the inverse matrix, so scaled or rotated stickers are tested
            // in their own coordinates.
            for (int i = stickers.size() - 1; i >= 0; i--) {
                if (stickers.get(i).contains(downX, downY)) {
                    currentSticker = stickers.get(i);
                    break;
                }
            }
            // A down on empty space clears the current sticker, which hides border and icons on
            // redraw.
            if (currentSticker == null) {
                if (onStickerOperationListener != null) onStickerOperationListener.onStickerNotClicked();
                invalidate();
                return true;
            }
            if (bringToFrontCurrentSticker) {
                stickers.remove(currentSticker);
                stickers.add(currentSticker);
            }
            if (onStickerOperationListener != null) onStickerOperationListener.onStickerTouchedDown(currentSticker);
        }
        // A current sticker exists here, either under a hit icon or found above; the snapshot is
        // taken before the icon's onActionDown so its handler sees the fresh state.
        downMatrix.set(currentSticker.getMatrix());
        PointF center = centerOnDown();
        zoomStartDistance = distance(center.x, center.y, downX, downY);
        if (currentIcon != null) currentIcon.onActionDown(this, event);
        invalidate();
        return true;
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);

        void onStickerNotClicked();

        void onStickerTouchedDown(Sticker sticker);
    }
}
