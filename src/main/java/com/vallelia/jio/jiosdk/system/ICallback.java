package com.vallelia.jio.jiosdk.system;

import com.vallelia.jio.jiosdk.exception.JioTejException;

/**
 * <This interface will be instantiated by the Object and then the instantiated object (which
 * can, in turn, call these method) will be passed to SDK, so that The SDK can call these methods
 * on the instantiated object. In other words it provides provision of a callback to the instantiated
 * object type AMFile
 */

public interface ICallback {
	/**
	 * Sub-interfaces such as ICabCallBack add an onFault(Message) overload, so implementors must
	 * supply both.
	 */
	public void onFault(JioTejException e);
}
