/*
 * Parses each incoming byte array as a push packet and acts on its command code. A 409 marks the
 * session conflicted and posts a close-and-report task, and a 410 stores the command data as a
 * redirect and posts a plain close. Closing runs on the session's handler, not in this call.
 */
package com.galravan.photon.push;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;
import com.galravan.photon.baseim.push.PacketReceiver;
import com.google.protobuf.InvalidProtocolBufferException;

import photon.proto.push.message.PushCommand;
import photon.proto.push.message.PushPacket;

public class PushPacketReceiver
  implements PacketReceiver
{
  public final PushSession manager;

  public PushPacketReceiver(PushSession session)
  {
    this.manager = session;
  }

  public void onReceivePacket(byte[] bytes)
  {
    PushPacket packet;
    try
    {
      packet = PushPacket.parseFrom(bytes);
    }
    catch (InvalidProtocolBufferException e)
    {
      // Malformed bytes are logged and dropped.
      MDLog.printErrStackTrace("MoPush-", e);
      return;
    }
    PushCommand command = packet.getCommand();
    switch (command.getCode())
    {
      default:
        return;
      case 409:
        PushSession.setConflict(this.manager, true);
        PushSession.getHandler(this.manager).post(new ConflictCloseTask(this));
        return;
      case 410:
        break;
    }
    String data = command.getData();
    // A 410 with empty data is ignored, so no redirect is stored and the session stays open.
    if (TextUtils.isEmpty(data))
      return;
    PushSession.setRedirect(this.manager, data);
    PushSession.getHandler(this.manager).post(new CloseTask(this));
  }
}
