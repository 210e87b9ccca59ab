// Stand-in for the phone's OpenGL ES 2.0, which Robolectric lacks: a Robolectric shadow of
// libGDX's AndroidGraphics whose check for GL ES 2.0 answers yes, so that MainActivity can lay out
// its game view. Nothing is drawn: the GL thread waits for a surface that never comes.
package uz.sherkulov.oq;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
