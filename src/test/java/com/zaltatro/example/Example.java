/*
 * Shows end-to-end use of the project's Spring XML context. It registers two service subclasses as
 * beans before the refresh, then saves a head shop, a branch under it and two branch employees
 * through them. Next it stores a position and its state in one transaction, logs in as employee
 * 001 and prints the branch's employees. The order matters: the head must be saved before the
 * branch, because the employee() helper reads the branch parent's id.
 */
package com.zaltatro.example;

import com.zaltatro.dao.EmployeeDao;
import com.zaltatro.dao.ShopperDao;
import com.zaltatro.entity.auth.ShopEmployeePosition;
import com.zaltatro.entity.shopper.Shopper;
import com.zaltatro.entity.shopper.employee.Employee;
import com.zaltatro.entity.shopper.employee.EmployeePositionState;
import com.zaltatro.service.BaseService;
import com.zaltatro.service.impl.BaseServiceImpl;

import java.util.Map;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.context.support.GenericXmlApplicationContext;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The README's example: a caller's services on the project's context, a head shop with a branch and two
 * employees, one employee's login, and the branch's employees.
 */
public class Example {

	/**
	 * An empty subclass that fixes the entity type to Shopper. It is registered by hand in main
	 * rather than picked up from the XML.
	 */
	public static class ShopperService extends BaseServiceImpl<Shopper> {}

	public static class EmployeeService extends BaseServiceImpl<Employee> {}

	public static void main(String[] args) {
		GenericXmlApplicationContext context = new GenericXmlApplicationContext();
		context.load("classpath:applicationContext.xml");
		// Registered before refresh() so the context creates and wires these beans together with
		// the ones from the XML.
		context.registerBeanDefinition("shopperService", new RootBeanDefinition(ShopperService.class));
		context.registerBeanDefinition("employeeService", new RootBeanDefinition(EmployeeService.class));
		context.refresh();
		// Fetched by the raw BaseService type, so assigning to BaseService<Shopper> is an
		// unchecked conversion.
		BaseService<Shopper> shoppers = context.getBean("shopperService", BaseService.class);
		BaseService<Employee> employees = context.getBean("employeeService", BaseService.class);

		Shopper head = shopper("Head shop", null);
		shoppers.add(head);
		Shopper branch = shopper("Branch", head);
		shoppers.add(branch);
		employees.add(employee(branch, "001", "Ann"));
		employees.add(employee(branch, "002", "Bob"));
		System.out.println("saved head shop " + head.getId() + " and branch " + branch.getId());

		// The session and DAO work below runs inside this template, because the current Hibernate
		// session is bound to a Spring transaction.
		TransactionTemplate tx = new TransactionTemplate(
				context.getBean("transactionManager", PlatformTransactionManager.class));
		// the branch's position 1 (cashier) may log in to the back office
		tx.execute(status -> {
			Session session = context.getBean("sessionFactory", SessionFactory.class).getCurrentSession();
			ShopEmployeePosition position = new ShopEmployeePosition();
			// The position uses the branch id both as its own id and as its shop id. Value 1
			// matches the position given to each employee.
			position.setId(branch.getId());
			position.setShopId(branch.getId());
			position.setValue(1);
			position.setState(1);
			position.setIsShop(1);
			session.save(position);
			EmployeePositionState state = new EmployeePositionState();
			// position.getId() is read after session.save, which assigns the id.
			state.setPositionId(position.getId());
			state.setIsLoginBackground(1);
			return session.save(state);
		});

		ShopperDao shopperDao = context.getBean(ShopperDao.class);
		// Job number "001" and password "secret" match what employee() set. The result map holds
		// the Employee under "employee" and the Shopper under "shopper".
		Map<String, Object> login = tx.execute(status -> shopperDao.login4eployee(branch.getId(), "001", "secret", false));
		System.out.println("login: employee " + ((Employee) login.get("employee")).getName() + " of shop "
				+ ((Shopper) login.get("shopper")).getNick());
		EmployeeDao employeeDao = context.getBean(EmployeeDao.class);
		System.out.println("branch employees: " + tx.execute(status -> employeeDao.queryEmployee(branch)));
		context.close();
	}

	/**
	 * Marks the shop active; parent is null for the head shop.
	 */
	private static Shopper shopper(String nick, Shopper parent) {
		Shopper shopper = new Shopper();
		shopper.setNick(nick);
		shopper.setIsActive(1);
		shopper.setParent(parent);
		return shopper;
	}

	/**
	 * branch must have a saved parent, or getParent().getId() throws. Every employee gets position
	 * 1 and the same password.
	 */
	private static Employee employee(Shopper branch, String jobNum, String name) {
		Employee employee = new Employee();
		employee.setShopperId(branch.getId());
		employee.setParentId(branch.getParent().getId());
		employee.setJobNum(jobNum);
		employee.setName(name);
		employee.setPassword("secret");
		employee.setMark(-1);
		employee.setPosition(1);
		return employee;
	}
}
