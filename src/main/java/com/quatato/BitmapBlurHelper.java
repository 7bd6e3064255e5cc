/*
 * Blurs a bitmap and darkens its colours with RenderScript intrinsics, working on a half-size copy
 * that is returned as the result. Each call creates and destroys its own RenderScript context and
 * allocations, so nothing persists between calls.
 */
package com.quatato;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.Matrix3f;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;
import androidx.renderscript.ScriptIntrinsicColorMatrix;

/**
 * Use RenderScript intrinsics for blur and color effects.
 */
public class BitmapBlurHelper {

    /**
     * Diagonal colour matrix that scales red, green and blue to a fifth each; for example a
     * channel value of 200 becomes 40.
     */
    private static final float colorMatrix[] = {
            0.2f, 0.0f, 0.0f,
            0.0f, 0.2f, 0.0f,
            0.0f, 0.0f, 0.2f,
    };

    public static Bitmap blurBitmap(Context ctx, Bitmap bitmapOriginal) {

        // Default blur radius of 8, applied to the half-size bitmap.
        return blurBitmapWithRadius(ctx, bitmapOriginal, 8);
    }


    public static Bitmap blurBitmapWithRadius(Context ctx, Bitmap bitmapOriginal, int radius) {
        // Integer halving, so a 401x301 input becomes 200x150; inputs need at least 2 pixels on
        // each side or the scaled size is zero.
        Bitmap bitmap = Bitmap.createScaledBitmap(bitmapOriginal, bitmapOriginal.getWidth()/2, bitmapOriginal.getHeight()/2, false);
        RenderScript rs = RenderScript.create(ctx);
        Allocation overlayAlloc = Allocation.createFromBitmap(
                rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT);
        Allocation blurInput = Allocation.createTyped(rs, overlayAlloc.getType());

        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        blur.setRadius(radius);

        ScriptIntrinsicColorMatrix grayColor = ScriptIntrinsicColorMatrix.create(rs, Element.U8_4(rs));
        grayColor.setColorMatrix(new Matrix3f(colorMatrix));


        blur.setInput(overlayAlloc);
        // The blur writes into blurInput, and the colour matrix then runs in place on that same
        // allocation.
        blur.forEach(blurInput);
        grayColor.forEach(blurInput, blurInput);

        // The result overwrites the scaled copy, so the original bitmap is never modified.
        blurInput.copyTo(bitmap);

        overlayAlloc.destroy();
        blurInput.destroy();
        blur.destroy();
        grayColor.destroy();
        rs.destroy();

        return bitmap;
    }

}
