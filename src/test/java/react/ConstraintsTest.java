/*
 * Checks how constraint clauses become generated check functions. Each test builds a rule through
 * rule, compiles it, and searches the output for exact function bodies and registration lines.
 * Conjuncts are split by which reactants they name, and each expected body ends in && true.
 */
package react;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ConstraintsTest {
	/**
	 * Expected text for x contains "O" with no count, applied to the first reactant m0.
	 */
	private static final String CONTAINS_O = "Patternmatch(m0, Substructure(\"O\", patternsize(\"O\")), 1).GetDistinctMatches() > 0";

	private static Compile rule(final String reactants, final String clauses) throws Exception {
		final StringBuilder text = new StringBuilder("rule r {\n");
		for (final String name : reactants.split(" ")) {
			text.append("  reactant ").append(name).append(" { C a").append(name).append(" }\n");
		}
		return Compile.text(text.append(clauses).append("\n}\n").toString());
	}

	@Test
	void oneReactantNestsAndAndOr() throws Exception {
		final Compile c = rule("x", "constraints { x contains \"O\" && (x contains \"O\" || x contains \"O\" && x contains \"O\") }");
		assertEquals(0, c.exit, c.messages);
		// The && inside the || gets its own parentheses. The whole clause stays in
		// checkCCRt_rmonly because it names only x.
		assertTrue(c.output.contains("bool checkCCRt_rmonly(const Molecule& m0) {\n  return " + CONTAINS_O + " && (" + CONTAINS_O + " || (" + CONTAINS_O + " && " + CONTAINS_O + ")) && true;\n}\n"), c.output);
		assertTrue(c.output.contains("   Rt_r.add_reactantconstraint(&checkCCRt_rmonly);\n"));
	}

	@Test
	void conjunctsGoToTheReactantsTheyName() throws Exception {
		Compile c = rule("x y", "constraints { x == \"C\" && y == \"O\" && (x == \"N\" || y == \"N\") && 0 between 0, 1 }");
		// The between clause names no reactant, so it is copied into both single-reactant checks
		// as two comparisons, 0 >= 0 and 0 <= 1.
		assertTrue(c.output.contains("m0(const Molecule& m0) {\n  return m0.moleculestring() == Molecule(\"C\", moleculesize(\"C\")).unique_smiles() && (0 >= 0) && (0 <= 1) && true;\n}\n"), c.output);
		assertTrue(c.output.contains("m1(const Molecule& m1) {\n  return m1.moleculestring() == Molecule(\"O\", moleculesize(\"O\")).unique_smiles() && (0 >= 0) && (0 <= 1) && true;\n}\n"));
		// The disjunct that names both x and y goes to the combined mboth check instead.
		assertTrue(c.output.contains("mboth(const Molecule& m0, const Molecule& m1) {\n  return (m0.moleculestring() == Molecule(\"N\", moleculesize(\"N\")).unique_smiles() || m1.moleculestring() == Molecule(\"N\", moleculesize(\"N\")).unique_smiles()) && true;\n}\n"));
		c = rule("x y z", "constraints { z contains \"O\" 2 && (x == \"N\" || z == \"N\") }");
		// x appears only inside the mixed disjunct, so its own check reduces to true.
		assertTrue(c.output.contains("m0(const Molecule& m0) {\n  return true;\n}\n"), c.output);
		// An explicit count, here 2, becomes an equality test on the number of distinct matches.
		assertTrue(c.output.contains("m2(const Molecule& m2) {\n  return Patternmatch(m2, Substructure(\"O\", patternsize(\"O\")), 0).GetDistinctMatches() == 2 && true;\n}\n"));
		assertTrue(c.output.contains("mall(const Molecule& m0, const Molecule& m1, const Molecule& m2) {\n  return (m0.moleculestring() == Molecule(\"N\", moleculesize(\"N\")).unique_smiles() || m2.moleculestring() == Molecule(\"N\", moleculesize(\"N\")).unique_smiles()) && true;\n}\n"));
		// With three reactants, the combined check is named mall and is registered through
		// add_combined_constraint_3.
		assertTrue(c.output.contains("   Rt_r.add_reactantconstraint(&checkCCRt_rm2);\n   Rt_r.add_combined_constraint_3(&checkCCRt_rmall);\n"));
	}

	@Test
	void overallStoichiometry() throws Exception {
		final Compile c = rule("x", "constraints { overall p : (p contains \"O\") || overall 2 p : (p contains \"O\") }");
		final String count = "overall_molecule_occurrences([](const Molecule& m0) { return " + CONTAINS_O + " && true; })";
		// Without a count, overall means at least 1; overall 2 fixes the count at exactly 2 by
		// using both bounds.
		assertTrue(c.output.contains("  return ((" + count + " >= 1) || ((" + count + " >= 2) && (" + count + " <= 2))) && true;\n"), c.output);
	}

	@Test
	void productConstraints() throws Exception {
		final Compile c = rule("x", "product constraints for p { p contains \"O\" }");
		assertTrue(c.output.contains("bool Rt_rprodcons(const Molecule& m0) {\n   return " + CONTAINS_O + " && true;\n}\n"), c.output);
		assertTrue(c.output.contains("   Rt_r.add_productconstraint(&Rt_rprodcons);\n"));
	}

	@Test
	void errors() throws Exception {
		final Compile c = rule("x", "constraints { q == \"C\" && 2 between 3, 1 && overall reactant p : (x == \"C\") }\nproduct constraints for p { x == \"C\" }");
		assertEquals(-2, c.exit);
		// Inside overall and product constraints only the bound name p is in scope, so x is
		// undeclared there. The undeclared x at column 67 is reported before the stoichiometry
		// error at column 45 of the same clause.
		assertEquals("a.rxn:3:15: Error: Undeclared molecule q\na.rxn:3:38: Error: between expression has larger lower bound than upper bound!\n"
			+ "a.rxn:3:67: Error: Undeclared molecule x\na.rxn:3:45: Error: reaction member doesn't make sense for stoichiometry\n"
			+ "a.rxn:4:29: Error: Undeclared molecule x\n", c.messages);
		// When errors are reported, no output.txt is written.
		assertNull(c.output);
	}
}
