package com.rd.domain;

/**
 * Stand-in for the lending platform's borrow config: the manage fee rates of one borrow type.
 */
public class BorrowConfig {
	private double managefee;
	private double daymanagefee;

	public double getManagefee() {
		return managefee;
	}

	public void setManagefee(double managefee) {
		this.managefee = managefee;
	}

	public double getDaymanagefee() {
		return daymanagefee;
	}

	public void setDaymanagefee(double daymanagefee) {
		this.daymanagefee = daymanagefee;
	}
}
