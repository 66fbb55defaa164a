package com.zaltatro.where;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class WhereTest {

	@Test
	public void buildsClausesWithOperatorsAndFiltersValues() {
		String where = new HQLWhere().defaultWhere()
				.addWhere(Where.AND("name").like("'%a;b--%'"))
				.addWhere(Where.OR("id").in(1, 2))
				.addWhere(Where.AND("state").notEqual(0))
				.addWhere(Where.AND("price").greatEqualThan(5))
				.order("id", Sort.DESC).order("shopper_id", Sort.ASC).builder();
		assertEquals("where 1=1  AND name like %ab%  OR id in (1, 2)  AND state <> 0  AND price >= 5  order by id DESC, shopper_id ASC",
				where);
		assertEquals(" AND id not in (3)  AND n < 1  AND n <= 2  AND n > 3  AND n = 4 ",
				"" + Where.AND("id").notIn(3) + Where.AND("n").lessThan(1) + Where.AND("n").lessEqualThan(2)
						+ Where.AND("n").greatThan(3) + Where.AND("n").equal(4));
		assertNull(Where.AND("id").in());
	}
}
