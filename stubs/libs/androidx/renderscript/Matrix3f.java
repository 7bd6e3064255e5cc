// Stand-in for androidx RenderScript's Matrix3f, written for this project (the support RenderScript is
// not served): nine floats in column-major order, as RenderScript keeps them.
package androidx.renderscript;

public class Matrix3f {

    final float[] values = new float[9];

    public Matrix3f(float[] dataArray) {
        System.arraycopy(dataArray, 0, values, 0, values.length);
    }

    /** The entry in column x, row y. */
    float get(int x, int y) {
        return values[x * 3 + y];
    }
}
