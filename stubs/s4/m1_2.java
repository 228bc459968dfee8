/* Stand-in for the Mobile Ads SDK's setting manager: keeps what it is given. */
package s4;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbtp;

public final class m1_2 {
    public final Context context;
    public u2_2 initListener;
    public zzbtp adapterCreator;

    public m1_2(Context context) {
        this.context = context;
    }

    public void zzp(u2_2 listener) throws RemoteException {
        this.initListener = listener;
    }

    public void zzo(zzbtp creator) throws RemoteException {
        this.adapterCreator = creator;
    }
}
