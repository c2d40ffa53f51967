/*
 * Holds sequences in an insertion-ordered map keyed by name, filled through setSequences and read
 * by IDCreator as its ISequenceDao. The two writing methods are synchronized, so concurrent block
 * requests cannot interleave the read-add-write of a value.
 */
package com.jy.example;

import com.jy.common.bean.SequenceVO;
import com.jy.common.util.IDCreator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 调用方的ISequenceDao，序列存在内存中
 */
public class MemorySequenceDao implements IDCreator.ISequenceDao {

	private final Map<String, SequenceVO> sequences = new LinkedHashMap<String, SequenceVO>();

	public void setSequences(List<SequenceVO> list) {
		for (SequenceVO seqVO : list) {
			// A later entry with the same name replaces the earlier one.
			sequences.put(seqVO.getName(), seqVO);
		}
	}

	/**取下一段：存储值加上range并返回*/
	@Override
	public synchronized long updateSequence(String name, int range) {
		// An unknown name gives null here, and setValue then throws NullPointerException.
		SequenceVO seqVO = sequences.get(name);
		seqVO.setValue(seqVO.getValue() + range);
		return seqVO.getValue();
	}

	@Override
	public List<SequenceVO> getAllSequence() {
		// A new list in insertion order, though the SequenceVO objects in it are the stored ones.
		return new ArrayList<SequenceVO>(sequences.values());
	}

	/**重置：IDCreator接着从value+1发到value+range，所以存储值为value+range*/
	@Override
	public synchronized void resetSequence(String name, int value) {
		SequenceVO seqVO = sequences.get(name);
		seqVO.setValue(value + seqVO.getRange());
	}

	@Override
	public SequenceVO getSequence(String name) {
		return sequences.get(name);
	}
}
