/*
 * Lets a result callback be put in a Parcel and called back from another process. writeToParcel
 * creates a CallbackStub on first use and writes its binder. On the other side, the parcel
 * constructor turns that binder into a Proxy through IResultReceiver.Stub.asInterface. A call made
 * on that proxy reaches CallbackStub, which calls onReceiveResult on the original object.
 */
package ipc.result;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultReceiver implements Parcelable {
   public static final Creator<ResultReceiver> CREATOR = new Creator<ResultReceiver>() {
      @Override
      public ResultReceiver createFromParcel(Parcel parcel) {
         return new ResultReceiver(parcel);
      }

      @Override
      public ResultReceiver[] newArray(int size) {
         return new ResultReceiver[size];
      }
   };
   final Handler handler = null;
   IResultReceiver receiver;

   /**
    * A receiver read from a parcel holds the remote binder, so writing it again passes the same
    * binder on and results still reach the first process.
    */
   ResultReceiver(Parcel parcel) {
      this.receiver = IResultReceiver.Stub.asInterface(parcel.readStrongBinder());
   }

   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Empty, so results are dropped unless a subclass overrides it.
    */
   protected void onReceiveResult(int resultCode, Bundle resultData) {
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // The lock makes concurrent writes share one CallbackStub instead of each creating its own.
      synchronized(this) {
         if(this.receiver == null) {
            this.receiver = new CallbackStub();
         }
         parcel.writeStrongBinder(this.receiver.asBinder());
      }
   }

   class CallbackStub extends IResultReceiver.Stub {
      @Override
      public void onReceiveResult(int resultCode, Bundle resultData) {
         Handler handler = ResultReceiver.this.handler;
         if(handler != null) {
            handler.post(ResultReceiver.this.new ResultRunnable(resultCode, resultData));
         } else {
            ResultReceiver.this.onReceiveResult(resultCode, resultData);
         }

      }
   }

   class ResultRunnable implements Runnable {
      final int resultCode;
      final Bundle resultData;

      ResultRunnable(int resultCode, Bundle resultData) {
         this.resultCode = resultCode;
         this.resultData = resultData;
      }

      @Override
      public void run() {
         ResultReceiver.this.onReceiveResult(this.resultCode, this.resultData);
      }
   }
}
