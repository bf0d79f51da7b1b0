/*
 * Renders text as a 512×512 QR bitmap with a logo in the middle. generate clears qrState, cancels
 * any job still held, and launches a CoroutineTask on the given scope with the text and colours.
 * Each call replaces job, so only the latest launch is tracked. createQrBitmap does the drawing
 * and uses the generator only for its context.
 */
package qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import app.task.h1_2;

import com.litefinance.cabinet.R;

import app.coroutine.state.b0_2;
import app.coroutine.state.b2_2;
import app.coroutine.state.e0_2;
import app.coroutine.state.u1_2;

import app.ui.content.CoroutineTask;

import java.util.Collections;
import java.util.Map;

public final class QrCodeGenerator {
    public b2_2 job;
    public final Context context;
    public final h1_2 qrState;

    public final b0_2 scope;

    public QrCodeGenerator(Context context, b0_2 scope) {
        this.context = context;
        this.scope = scope;
        this.qrState = c2.b_2.v(null);
    }

    public final void generate(String text, QrCodeColors colors) {
        qrState.setValue(null);
        // Cancel a generation that is still running before starting a new one.
        u1_2 previousJob = this.job;
        if (previousJob != null) {
            previousJob.f(null);
        }
        CoroutineTask task = new CoroutineTask(this, text, colors, null, 6);
        this.job = e0_2.u(scope, null, null, task, 3);
    }

    public static final Bitmap createQrBitmap(QrCodeGenerator generator, String text, int backgroundColor, int codeColor) {
        // The hint sets the error-correction level for encoding; the logo below hides modules, so
        // readability rests on that level.
        Map hints = Collections.singletonMap(fh.b_2.ERROR_CORRECTION, jh.a_2.H);
        gh.b_2 bitMatrix = new ah.a_2(10).d(text, fh.a_2.QR_CODE, 512, 512, hints);
        // 98304 + 163840 = 262144 = 512 * 512, one colour per pixel, stored row by row at y * 512
        // + x.
        int[] pixels = new int[98304 + 163840];
        int y = 0;
        while (y < 512) {
            int rowOffset = y * 512;
            int x = 0;
            while (x < 512) {
                boolean isBlack = bitMatrix.a(x, y);
                int pixelColor = isBlack ? codeColor : backgroundColor;
                pixels[rowOffset + x] = pixelColor;
                ++x;
            }
            ++y;
        }
        Bitmap qrBitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        // Stride 512 equals the row width, so the array maps straight onto the bitmap.
        qrBitmap.setPixels(pixels, 0, 512, 0, 0, 512, 512);
        Canvas canvas = new Canvas(qrBitmap);
        Drawable logoDrawable = generator.context.getDrawable(R.drawable.ic_qr_logo_74);
        if (logoDrawable != null) {
            // Clear a centred square in the background colour and draw the logo on top of it.
            int logoSize = (int) (512 * 0.2);
            int logoPosition = (512 - logoSize) / 2;
            Paint backgroundPaint = new Paint();
            backgroundPaint.setColor(backgroundColor);
            backgroundPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(logoPosition, logoPosition, logoPosition + logoSize,
                    logoPosition + logoSize, backgroundPaint);
            logoDrawable.setBounds(logoPosition, logoPosition, logoPosition + logoSize,
                    logoPosition + logoSize);
            logoDrawable.draw(canvas);
        }
        return qrBitmap;
    }
}
