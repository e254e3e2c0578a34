package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for SmartCropper (its edge detection is native): an ImageView whose crop frame covers
 * the whole image unless set; crop() returns the part of the image inside the frame.
 */
public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private Point[] cropPoints;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageToCrop(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Always the full image here; SmartCropper detects the document edges for these four
        // points.
        cropPoints = bitmap == null ? null : new Point[]{new Point(0, 0), new Point(bitmap.getWidth(), 0),
                new Point(bitmap.getWidth(), bitmap.getHeight()), new Point(0, bitmap.getHeight())};
        setImageBitmap(bitmap);
    }


    public Bitmap crop() {
        if (bitmap == null) return null;
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = 0, bottom = 0;
        for (Point p : cropPoints) {
            left = Math.min(left, p.x);
            top = Math.min(top, p.y);
            right = Math.max(right, p.x);
            bottom = Math.max(bottom, p.y);
        }
        left = Math.max(0, left);
        top = Math.max(0, top);
        right = Math.min(bitmap.getWidth(), right);
        bottom = Math.min(bitmap.getHeight(), bottom);
        // A plain cut here, not SmartCropper's perspective warp.
        return Bitmap.createBitmap(bitmap, left, top, Math.max(1, right - left), Math.max(1, bottom - top));
    }
}
