// Replacement for library snow.player (not served): the service a PlayerClient names; playback runs in-process.
package snow.player;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PlayerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Returns no binder, so a client that binds to this service never receives an interface to
        // call, unlike the library's service, which clients bind to in order to control playback.
        return null;
    }

    @Override
    public void onDestroy() {
        PlayerClient.releaseShared();
        super.onDestroy();
    }
}
