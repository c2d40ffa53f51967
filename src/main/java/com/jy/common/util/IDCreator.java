/*
 * Hands out numeric ids per named sequence, reserving blocks from a DAO so most calls touch only
 * an in-memory AtomicLong. init loads each sequence and reserves its first block; getID advances
 * the counter by the sequence's interval and enters synchronized updateID when the block is used
 * up, or resetID when a configured maximum is reached.
 */
package com.jy.common.util;

import com.jy.common.bean.SequenceVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public final class IDCreator {

	public interface ISequenceDao {

		public long updateSequence(String name, int range);

		public List<SequenceVO> getAllSequence();

		public void resetSequence(String name, int value);

		public SequenceVO getSequence(String name);
	}

	/**
	 * Next id per sequence name; seqMap holds each block's last id (value), range, interval and
	 * max. Both maps are filled only in init.
	 */
	private Map<String,AtomicLong> atomicLongMap = new HashMap<String,AtomicLong>();

	private Map<String, SequenceVO> seqMap = new HashMap<String, SequenceVO>();

	@Autowired(required=false)
	private ISequenceDao sequenceDao;

	@PostConstruct
	public void init(){
		// Without a DAO both maps stay empty and getID returns 0 for every name.
		if(sequenceDao==null){
			return ;
		}
		List<SequenceVO> seqList = sequenceDao.getAllSequence();		
		if(!seqList.isEmpty()){
			for(SequenceVO seqVO : seqList){
				long value = sequenceDao.updateSequence(seqVO.getName(), seqVO.getRange());
				seqVO.setValue(value);
				// The returned value is treated as the block's last id: value 1000 with range 100
				// starts the counter at 901, so 901 to 1000 are served locally.
				atomicLongMap.put(seqVO.getName(), new AtomicLong(value-seqVO.getRange()+1));
				seqMap.put(seqVO.getName(), seqVO);
			}
		}
	}

	public long getID(String name) {
		SequenceVO seqVO = seqMap.get(name);
		if(seqVO==null){
			return 0;
		}
		// getAndAdd returns the pre-increment value, so concurrent callers receive distinct
		// values.
		long value = atomicLongMap.get(name).getAndAdd(seqVO.getInterval());
		if(seqVO.getMax()>0 && value >= seqVO.getMax()){
			return resetID(name);
		}else if(value>seqVO.getValue()){
			return updateID(name,value);
		}else{
			return value;
		}
	}

	private synchronized long resetID(String name){
		SequenceVO seqVO = seqMap.get(name);
		// Rechecked under the lock so a thread arriving after another has already reset does not
		// reset again.
		if(atomicLongMap.get(name).get() >= seqVO.getMax()){
			sequenceDao.resetSequence(seqVO.getName(), 10000);
			seqVO.setValue(seqVO.getRange()+10000);
			atomicLongMap.get(name).set(10001);
		}
		return atomicLongMap.get(name).getAndAdd(seqVO.getInterval());
	}

	private synchronized long updateID(String name,long value){
		SequenceVO seqVO = seqMap.get(name);
		// Same recheck: only the first thread past the block end reserves a new block; later ones
		// draw from the refreshed counter.
		if(value>=seqVO.getValue()){
			long curVal = sequenceDao.updateSequence(name, seqVO.getRange());
			atomicLongMap.get(name).set(curVal-seqVO.getRange()+1);
			seqVO.setValue(curVal);
		}
		return atomicLongMap.get(name).getAndAdd(seqVO.getInterval());
	}
}
