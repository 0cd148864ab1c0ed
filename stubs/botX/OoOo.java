// Stand-in for botX.OoOo, which is no known library. Its only use is OoOo.get(this) as the first
// call of MainActivity.onCreate, with the result ignored; nothing in the project tells what it
// does, so this does nothing.
package botX;

import android.content.Context;

public final class OoOo {

    private OoOo() {
    }

    public static void get(Context context) {
        // nothing in the project tells what this should do
    }
}
