package com.vallelia.jio.jiosdk.system;

/**
 * Interface of IDestroy
 *
 */
public interface IDestroy {
	/**
	 * Interface methods are implicitly public and abstract; each implementor defines what destroy
	 * tears down.
	 */
	public abstract void destroy();
}
