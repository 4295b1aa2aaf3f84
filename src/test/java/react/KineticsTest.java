/*
 * Checks kinetics blocks: the generated kineticsFor functions, their registration in kineticFns,
 * and the messages for bad blocks and bad estimates. Every test includes RULES, so expected
 * message lines count from its seven lines.
 */
package react;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class KineticsTest {
	private static final String RULES = "rule two {\n  reactant m { C a - O b }\n  reactant n { O c }\n}\nrule one {\n  reactant m { C a - O b }\n}\n";
	/**
	 * Parameter list shared by the kineticsFor functions expected below.
	 */
	private static final String PARAMS = "(vector<Molecule> &reactants, vector<Molecule> &products, double &a, double &n, double &b, bool& reverse, bool& isBEP, bool& isLFER, double& bepa, double& bepb, bool& isStickingFactor, double temperature) {\n";

	@Test
	void kineticsForRules() throws Exception {
		final Compile c = Compile.text(RULES + "kinetics one { arrhenius 1e10, 0, 2.5E4 }\nkinetics two {\n  arrhenius 1.5e13, -0.5, 15000\n}\n");
		assertEquals(0, c.exit);
		// Each reactant of a rule gets one binding, so one binds only m0 and two binds m0 and m1.
		// The arrhenius numbers are copied as written, so 2.5E4 stays 2.5E4.
		assertTrue(c.output.contains("bool kineticsForone" + PARAMS + "Molecule& m0 = reactants[0];\n   a = 1e10;\n   n = 0;\n   b = 2.5E4;\n   return true;\nreturn false;\n}\n"
			+ "bool kineticsFortwo" + PARAMS + "Molecule& m0 = reactants[0];\nMolecule& m1 = reactants[1];\n   a = 1.5e13;\n   n = -0.5;\n   b = 15000;\n   return true;\nreturn false;\n}\n"), c.output);
		// Slots follow rule declaration order, not kinetics order: two is declared first, so it
		// takes slot 0 even though its kinetics come second.
		assertTrue(c.output.contains("   kineticFns[1] = &kineticsForone;\n   kineticFns[0] = &kineticsFortwo;\n"));
		assertTrue(c.output.contains("      test_network.setKinetics(kineticFns);\n"));
	}

	@Test
	void kineticsErrorsAndWarnings() throws Exception {
		final Compile c = Compile.text(RULES + "kinetics three { arrhenius 1, 0, 2 }\nkinetics one { arrhenius 1, 0, 2 }\nkinetics one {\n  arrhenius 1, 0, 2\n  arrhenius 3, 0, 4\n}\nkinetics two { }\n");
		assertEquals(-2, c.exit);
		// The second arrhenius in a block is only warned about as unreachable. Both blocks for
		// rule one are reported as redefinitions, and the empty block for two is an error.
		assertEquals("a.rxn:8:1: Error: three rule undeclared.\na.rxn:9:1: Error: Redefinition of kinetics for rule one\n"
			+ "a.rxn:12:3: Warning: This kinetic rule is not reachable.\na.rxn:10:1: Error: Redefinition of kinetics for rule one\n"
			+ "a.rxn:14:1: Error: Kinetic rule for two may not result in a value\n", c.messages);
		assertNull(c.output);
	}

	@Test
	void estimatesInKineticValues() throws Exception {
		final Compile c = Compile.text("enthalpy E relative \"CC\" \"C=C\"\npreexp kb = 1e13 L/mol/s @ 298 K\npreexp ku = 2 /s @ 25 C\n" + RULES
			+ "kinetics two { estimated kb * 2 / 3, E + 1.5 }\nkinetics one { estimated ku, E - temperature / 10 }\n");
		assertEquals(0, c.exit);
		// The reference temperature 298 K is copied as is, while 25 C becomes 25 + 273.15. The k
		// operations multiply 1.0, giving 1.0 * (2 / 3), and the Ea operations start from 0.
		assertTrue(c.output.contains("   result.kParam = 1;\n   result.kRefTemp = 298;\n   result.kRelative = 1.0 * (2 / 3);\n   result.TempExp += 0.0;\n   result.EaParam = 0;\n   result.EaRelative = 0 + 1.5;\n   return true;\n"), c.output);
		assertTrue(c.output.contains("   result.kParam = 2;\n   result.kRefTemp = 25 + 273.15;\n   result.kRelative = 1.0 ;\n   result.TempExp += 0.0;\n   result.EaParam = 0;\n   result.EaRelative = 0 - (temperature / 10);\n"));
	}

	@Test
	void estimationErrors() throws Exception {
		final Compile c = Compile.text("enthalpy E relative \"CC\" \"C=C\"\nenthalpy E relative \"C\" \"O\"\npreexp k = 1 /s @ 300 K\n" + RULES
			+ "kinetics two { estimated k, E }\nkinetics one { estimated E, x + 1 / temperature }\n");
		assertEquals(-2, c.exit);
		// k, declared per second, is rejected on the two-reactant rule two. Because E is declared
		// twice, each use of E is reported as a multiple definition. Dividing by temperature is
		// refused because only division by constants is allowed.
		assertEquals("a.rxn:11:26: Error: k has the wrong molecularity.\na.rxn:11:29: Error: Multiple definitions of estimation parameter E\n"
			+ "a.rxn:12:26: Error: Multiple definitions of estimation parameter E\na.rxn:12:26: Error: E does not refer to a 'k' parameter estimate.\na.rxn:12:29: Error: x is not a declared estimation parameter.\n"
			+ "a.rxn:12:29: Error: x does not refer to a 'Ea' parameter estimate.\na.rxn:12:33: Error: Only permitted to divide by constants.\n", c.messages);
	}
}
