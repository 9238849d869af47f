/*
 * Describes one pay method by its paytype code, payname and image, with equality and hashing keyed
 * on paytype alone.
 */
package com.welratec.subscriber.entity;

public class PayTypeInfo {

	private String paytype;
	private String payname;
	private String image;

	/**
	 * Two entries are the same pay method when their paytype codes match; PayMethod's
	 * retainAll relies on this.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof PayTypeInfo)) {
			return false;
		}
		// Two entries with the same paytype but a different payname or image still compare equal,
		// and two null paytypes also match.
		String other = ((PayTypeInfo) o).paytype;
		return paytype == null ? other == null : paytype.equals(other);
	}

	/**
	 * Uses only paytype, consistent with equals, so equal entries hash alike; a null paytype
	 * hashes to 0.
	 */
	@Override
	public int hashCode() {
		return paytype == null ? 0 : paytype.hashCode();
	}

	public String getPaytype() {
		return paytype;
	}

	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}

	public String getPayname() {
		return payname;
	}

	public void setPayname(String payname) {
		this.payname = payname;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
