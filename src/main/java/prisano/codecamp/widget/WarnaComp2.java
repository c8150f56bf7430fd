/*
 * Transparent panel that fills its full bounds with a vertical gradient, black at the top to gray
 * at the bottom, then runs the normal panel painting.
 */
package prisano.codecamp.widget;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import javax.swing.JPanel;

public class WarnaComp2 extends JPanel {

    public WarnaComp2() {
        setOpaque(false);
    }

    @Override
    protected void paintComponent(Graphics g) {
        // Paint changes go to a copy, disposed at the end, so the caller's Graphics is left
        // untouched.
        Graphics2D g2 = (Graphics2D) g.create();

        Shape rec2 = new Rectangle2D.Double(0, 0, getWidth(), getHeight());

        float[] dist2 = {0.0f, 1.0f};
        Color[] colors2 = {Color.BLACK, Color.GRAY};

        // Both points share x = width, so the color changes only with height.
        Paint paint = new LinearGradientPaint(getWidth(), 0,
                getWidth(), getHeight(), dist2, colors2);

        g2.setPaint(paint);
        g2.setStroke(new BasicStroke(3));
        g2.fill(rec2);

        super.paintComponent(g);
        g2.dispose();
    }
}
