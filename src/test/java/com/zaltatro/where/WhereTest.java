/*
 * HQLWhere and Where build HQL text: defaultWhere starts with "where 1=1", each clause is prefixed
 * by its connective, strings are single-quoted with inner quotes doubled, numbers stay bare, and
 * order terms are joined by commas.
 */
package com.zaltatro.where;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class WhereTest {

	@Test
	public void buildsClausesWithOperatorsAndFiltersValues() {
		String where = new HQLWhere().defaultWhere()
				.addWhere(Where.AND("name").like("%a'b;--%"))
				.addWhere(Where.OR("id").in(1, 2)).addWhere(Where.AND("code").in("x", "y[1]"))
				.addWhere(Where.AND("state").notEqual(0))
				.addWhere(Where.AND("price").greatEqualThan(5))
				.order("id", Sort.DESC).order("shopper_id", Sort.ASC).builder();
		assertEquals("where 1=1  AND name like '%a''b;--%'  OR id in (1, 2)  AND code in ('x', 'y[1]')  AND state <> 0  AND price >= 5  order by id DESC, shopper_id ASC",
				where);
		assertEquals(" AND id not in (3)  AND n < 1  AND n <= 2  AND n > 3  AND n = 4  AND s = 't' ",
				"" + Where.AND("id").notIn(3) + Where.AND("n").lessThan(1) + Where.AND("n").lessEqualThan(2)
						+ Where.AND("n").greatThan(3) + Where.AND("n").equal(4) + Where.AND("s").equal("t"));
		// in() with no values gives null instead of a clause.
		assertNull(Where.AND("id").in());
	}
}
