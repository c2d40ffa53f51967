/*
 * Drives IDCreator through Spring over an in-memory sequence and traces the returned ID and the
 * stored value after each call.
 */
package com.jy.common.util;

import static org.junit.Assert.assertEquals;

import com.jy.common.bean.SequenceVO;
import com.jy.example.MemorySequenceDao;

import java.util.Collections;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class IDCreatorTest {

	@Test
	public void givesIDsByIntervalTakesNewBlocksAndStartsAgainAfterMax() {
		SequenceVO seqVO = new SequenceVO();
		seqVO.setName("order");
		seqVO.setValue(10010);
		seqVO.setRange(6);
		seqVO.setInterval(2);
		seqVO.setMax(10020);
		MemorySequenceDao dao = new MemorySequenceDao();
		dao.setSequences(Collections.singletonList(seqVO));
		try (AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext()) {
			// Registering with a supplier puts this exact dao into the context, so the test can
			// read its stored values.
			ctx.registerBean(MemorySequenceDao.class, () -> dao);
			ctx.register(IDCreator.class);
			ctx.refresh();
			IDCreator idCreator = ctx.getBean(IDCreator.class);
			long[] expected = {10011, 10013, 10015, 10017, 10019, 10001, 10003, 10005, 10007};
			// From 10010 with range 6, the first call stores 10016 and hands out 10011, 10013 and
			// 10015. Then 10017 needs a new block, so 10022 is stored. Past max 10020 the sequence
			// is reset to 10000, which stores 10006 and restarts at 10001. Then 10007 takes the
			// next block, stored as 10012.
			long[] stored = {10016, 10016, 10016, 10022, 10022, 10006, 10006, 10006, 10012};
			for (int i = 0; i < expected.length; i++) {
				assertEquals(expected[i], idCreator.getID("order"));
				assertEquals(stored[i], dao.getSequence("order").getValue());
			}
			// A name with no sequence gives 0 instead of throwing.
			assertEquals(0, idCreator.getID("unknown"));
		}
	}
}
