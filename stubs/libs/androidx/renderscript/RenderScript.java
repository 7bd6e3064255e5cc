// Stand-in for androidx RenderScript, written for this project (the support RenderScript is not
// served): a context for the stand-in intrinsics, which compute on the CPU.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    // Holds nothing native here: the CPU stand-in's memory goes with the object.
    public void destroy() {
    }
}
