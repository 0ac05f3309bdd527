/*
 * Receives the OAID identifier callback and hands the identifier over through the shared queue.
 * Any error thrown while reading it is logged through the helper's logger.
 */
package device.oaid;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;

class OaidListener implements IIdentifierListener {

  final OaidHelper outer;
  final BlockingQueue queue;

  OaidListener(OaidHelper helper, BlockingQueue queue) {
    outer = helper;
    this.queue = queue;
  }

  @Override
  public void OnSupport(boolean b, IdSupplier idSupplier) {
    try {
      // offer never blocks and returns false when the queue is full. A null supplier yields an
      // empty string, and the support flag is ignored.
      queue.offer(idSupplier == null ? "" : idSupplier.getOAID());
    } catch (Throwable e) {
      outer.logger.log(Level.INFO, "IIdentifierListener", e);
    }
  }
}
