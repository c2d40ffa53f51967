/*
 * Mutable bean for one named sequence: the stored value the DAO advances, the block size range,
 * the step between IDs and the limit past which numbering starts again.
 */
package com.jy.common.bean;

/**
 * 序列，由调用方的ISequenceDao填充
 */
public class SequenceVO {

	private String name;

	private long value;

	private int range;

	private long interval;

	/**
	 * With value 10010, interval 2 and max 10020 in IDCreatorTest, the ID after 10019 is 10001.
	 */
	private long max;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getValue() {
		return value;
	}

	public void setValue(long value) {
		this.value = value;
	}

	public int getRange() {
		return range;
	}

	public void setRange(int range) {
		this.range = range;
	}

	public long getInterval() {
		return interval;
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public long getMax() {
		return max;
	}

	public void setMax(long max) {
		this.max = max;
	}
}
