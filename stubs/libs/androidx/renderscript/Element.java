// Stand-in for androidx RenderScript's Element, written for this project (the support RenderScript is
// not served). The stand-in works on one element kind: four unsigned bytes, a bitmap's ARGB pixel.
package androidx.renderscript;

public class Element {

    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
