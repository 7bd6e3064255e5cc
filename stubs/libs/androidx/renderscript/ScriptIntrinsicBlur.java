// Stand-in for androidx RenderScript's blur intrinsic, written for this project (the support
// RenderScript is not served): a Gaussian blur of radius (0, 25] over all four channels, computed on
// the CPU in two passes (across, then down), with the edge pixels repeated past the border.
package androidx.renderscript;

public class ScriptIntrinsicBlur {

    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
        if (radius <= 0 || radius > 25) {
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    public void setInput(Allocation ain) {
        input = ain;
    }

    public void forEach(Allocation aout) {
        int width = input.getType().width;
        int height = input.getType().height;
        float[] weights = weights();
        int[] across = new int[width * height];
        pass(input.pixels, across, width, height, weights, 1, width);
        pass(across, aout.pixels, height, width, weights, width, 1);
    }

    /** Gaussian weights for offsets -r..r, summing to 1. */
    private float[] weights() {
        int r = (int) Math.ceil(radius);
        float sigma = 0.4f * radius + 0.6f;
        float[] weights = new float[2 * r + 1];
        float sum = 0;
        for (int i = -r; i <= r; i++) {
            weights[i + r] = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
            sum += weights[i + r];
        }
        for (int i = 0; i < weights.length; i++) {
            weights[i] /= sum;
        }
        return weights;
    }

    /**
     * Blurs along one direction: [length] pixels a line, [step] apart, for each of [lines] lines that
     * start [lineStep] apart.
     */
    private static void pass(int[] in, int[] out, int length, int lines, float[] weights, int step, int lineStep) {
        int r = weights.length / 2;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                float a = 0, red = 0, green = 0, blue = 0;
                for (int k = -r; k <= r; k++) {
                    int pixel = in[start + Math.max(0, Math.min(length - 1, i + k)) * step];
                    float w = weights[k + r];
                    a += w * ((pixel >>> 24) & 0xff);
                    red += w * ((pixel >> 16) & 0xff);
                    green += w * ((pixel >> 8) & 0xff);
                    blue += w * (pixel & 0xff);
                }
                out[start + i * step] = (Math.round(a) << 24) | (Math.round(red) << 16)
                        | (Math.round(green) << 8) | Math.round(blue);
            }
        }
    }

    // Holds nothing native here: the CPU stand-in's memory goes with the object.
    public void destroy() {
    }
}
