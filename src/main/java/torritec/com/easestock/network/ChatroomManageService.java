/*
 * Declares moderation calls that mute or unmute a member, given as a long named mobile, in a chat
 * room, with an optional reason form; failures surface as ResponseFailureException.
 */
package torritec.com.easestock.network;

import torritec.com.easestock.network.exception.ResponseFailureException;

public interface ChatroomManageService {
  public void mute(long chatroomId, long mobile) throws ResponseFailureException;

  public void muteWithReason(long chatroomId, long mobile, String reason) throws
      ResponseFailureException;

  public void unmute(long chatroomId, long mobile) throws ResponseFailureException;

  public void unmuteWithReason(long chatroomId, long mobile, String reason) throws
      ResponseFailureException;

}
