// Stand-in for androidx RenderScript's Type, written for this project (the support RenderScript is not
// served): the size of a two-dimensional allocation.
package androidx.renderscript;

public class Type {

    final int width;
    final int height;

    Type(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
