// Stand-in for androidx RenderScript's colour-matrix intrinsic, written for this project (the support
// RenderScript is not served): each pixel's RGB is multiplied by the matrix on the CPU; alpha stays.
package androidx.renderscript;

public class ScriptIntrinsicColorMatrix {

    private Matrix3f matrix = new Matrix3f(new float[] {1, 0, 0, 0, 1, 0, 0, 0, 1});

    private ScriptIntrinsicColorMatrix() {
    }

    public static ScriptIntrinsicColorMatrix create(RenderScript rs, Element e) {
        return new ScriptIntrinsicColorMatrix();
    }

    public void setColorMatrix(Matrix3f m) {
        matrix = m;
    }

    public void forEach(Allocation ain, Allocation aout) {
        for (int i = 0; i < ain.pixels.length; i++) {
            int pixel = ain.pixels[i];
            float[] in = {(pixel >> 16) & 0xff, (pixel >> 8) & 0xff, pixel & 0xff};
            int[] out = new int[3];
            for (int row = 0; row < 3; row++) {
                float sum = 0;
                for (int column = 0; column < 3; column++) {
                    sum += matrix.get(column, row) * in[column];
                }
                out[row] = Math.max(0, Math.min(255, Math.round(sum)));
            }
            aout.pixels[i] = (pixel & 0xff000000) | (out[0] << 16) | (out[1] << 8) | out[2];
        }
    }

    // Holds nothing native here: the CPU stand-in's memory goes with the object.
    public void destroy() {
    }
}
