/*
 * Checks that a ResultReceiver written to a parcel and read back through CREATOR still delivers to
 * the onReceiveResult of the receiver it was written from.
 */
package ipc.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultReceiverTest {

    @Test
    public void resultSentThroughParcelledCopyReachesOriginal() throws Exception {
        Parcel empty = Parcel.obtain();
        empty.writeStrongBinder(null);
        empty.setDataPosition(0);
        // One-element arrays let the anonymous subclass store what it receives, because captured
        // locals must be effectively final.
        final int[] code = {0};
        final Bundle[] data = {null};
        ResultReceiver original = new ResultReceiver(empty) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                code[0] = resultCode;
                data[0] = resultData;
            }
        };
        empty.recycle();

        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResultReceiver copy = ResultReceiver.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        Bundle bundle = new Bundle();
        bundle.putString("key", "value");
        copy.receiver.onReceiveResult(7, bundle);

        assertEquals(7, code[0]);
        // assertSame requires the very Bundle that was passed in, not an equal copy.
        assertSame(bundle, data[0]);
    }
}
