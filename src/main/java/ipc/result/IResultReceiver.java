/*
 * Defines a one-method binder interface that delivers a result code and an optional Bundle across
 * processes. Stub is the receiving side: asInterface returns the local object when the binder
 * lives in this process and otherwise wraps it in Proxy. Proxy sends a one-way transaction with
 * code 1, and Stub.onTransact reads the fields back in the same order before calling
 * onReceiveResult. Both sides use the same descriptor string, which must match or enforceInterface
 * rejects the call.
 */
package ipc.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
   void onReceiveResult(int resultCode, Bundle resultData) throws RemoteException;

   public abstract static class Stub extends Binder implements IResultReceiver {
      public Stub() {
         // Registers this object under the descriptor, so queryLocalInterface finds it in the same
         // process and calls skip the parcel.
         this.attachInterface(this, "android.support.v4.os.IResultReceiver");
      }

      public static IResultReceiver asInterface(IBinder binder) {
         if(binder == null) {
            return null;
         }
         IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
         if(local != null && local instanceof IResultReceiver) {
            return (IResultReceiver)local;
         }
         return new Proxy(binder);
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         if(code != 1) {
            // interface descriptor query from the binder framework
            if(code != 1598968902) {
               return super.onTransact(code, data, reply, flags);
            }

            reply.writeString("android.support.v4.os.IResultReceiver");
            return true;
         }

         data.enforceInterface("android.support.v4.os.IResultReceiver");
         // Reads fields in the order Proxy writes them: the result code, then a 0 or 1 flag, then
         // the Bundle only when the flag is non-zero; a null Bundle arrives as flag 0.
         this.onReceiveResult(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
         return true;
      }

      private static class Proxy implements IResultReceiver {
         private IBinder binder;

         Proxy(IBinder binder) {
            this.binder = binder;
         }

         @Override
         public IBinder asBinder() {
            return this.binder;
         }

         // writes the layout that Stub.onTransact reads; no reply is expected
         @Override
         public void onReceiveResult(int resultCode, Bundle resultData) throws RemoteException {
            Parcel data = Parcel.obtain();
            try {
               data.writeInterfaceToken("android.support.v4.os.IResultReceiver");
               data.writeInt(resultCode);
               if(resultData != null) {
                  data.writeInt(1);
                  resultData.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }
               // FLAG_ONEWAY makes transact return without waiting for the other side, which is
               // why the reply parcel is null.
               this.binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
            } finally {
               data.recycle();
            }
         }
      }
   }
}
