// Stand-in for the CircularPulsingButton library, which no registry here serves: a plain
// clickable Button that layouts inflate and that shows the word the layout gives it.
package ir.sohreco.circularpulsingbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class CircularPulsingButton extends Button {
    public CircularPulsingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
