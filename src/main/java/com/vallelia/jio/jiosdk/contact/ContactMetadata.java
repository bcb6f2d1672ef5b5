/*
 * Pairs a Contact with bookkeeping values such as native id and version, account, operation,
 * hashes and server version, and defines equality around the full hash. When fullHash is set,
 * equals and hashCode both use it; otherwise equality falls back to Object identity and the hash
 * comes from nativeContactId.
 */
package com.vallelia.jio.jiosdk.contact;

@SuppressWarnings("unused")
public class ContactMetadata {

	private long nativeContactId;

	private int nativeVersion;

	private Contact contact;

	private String operation;

	private String accountName;

	private String accountType;

	private boolean mergedContact;

	private String simpleHash;

	/**
	 * These hashes are kept apart from the Contact's own fullHash and profileBinaryHash fields;
	 * setting one here does not update the contact.
	 */
	private String fullHash;

	private String profileBinaryHash;

	private String globalUniqueId = "";
	
	private long serverContactVersion=0L;

	/**
	 * With a full hash set, two entries are equal when their full hashes match, even if their
	 * nativeContactId values differ. Without one, Object.equals makes an entry equal only to
	 * itself.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this.getFullHash() != null) {
			return this.getFullHash().equals(((ContactMetadata) obj).getFullHash());
		} else {
			return super.equals(obj);
		}
	}

	/**
	 * Uses the full hash when set, else nativeContactId. parseInt throws NumberFormatException once
	 * the sum leaves int range, e.g. for any id above 2147483323.
	 */
	@Override
	public int hashCode() {
		if (this.getFullHash() != null) {
			return this.getFullHash().hashCode();
		}
		// Example: nativeContactId 10 gives sum 334, which parses back to the int 334.
		long sum = this.nativeContactId + 324;
		return Integer.parseInt(String.valueOf(sum));
	}

	/**
	 * Prints only the native id, for example "10".
	 */
	@Override
	public String toString() {
		return String.valueOf(nativeContactId);
	}

	public String getAccountName() {
		return accountName;
	}

	public String getAccountType() {
		return accountType;
	}

	public Contact getContact() {
		return contact;
	}

	public String getFullHash() {
		return fullHash;
	}

	public String getGlobalUniqueId() {
		return globalUniqueId;
	}

	public long getNativeContactId() {
		return nativeContactId;
	}

	public int getNativeVersion() {
		return nativeVersion;
	}

	public String getOperation() {
		return operation;
	}

	public String getProfileBinaryHash() {
		// Reports "0" while no profile binary hash has been set.
		return profileBinaryHash == null ? "0" : profileBinaryHash;
	}

	public long getServerContactVersion() {
		return serverContactVersion;
	}

	public String getSimpleHash() {
		return simpleHash;
	}

	public boolean isMergedContact() {
		return mergedContact;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public void setContact(Contact contact) {
		this.contact = contact;
	}

	public void setFullHash(String fullHash) {
		this.fullHash = fullHash;
	}

	public void setGlobalUniqueId(String globalUniqueId) {
		this.globalUniqueId = globalUniqueId;
	}

	public void setMergedContact(boolean isMergedContact) {
		this.mergedContact = isMergedContact;
	}

	public void setNativeContactId(long nativeContactId) {
		this.nativeContactId = nativeContactId;
	}

	public void setNativeVersion(int nativeVersion) {
		this.nativeVersion = nativeVersion;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public void setProfileBinaryHash(String profileBinaryHash) {
		this.profileBinaryHash = profileBinaryHash;
	}

	public void setServerContactVersion(long serverContactVersion) {
		this.serverContactVersion = serverContactVersion;
	}

	public void setSimpleHash(String simpleHash) {
		this.simpleHash = simpleHash;
	}

}
