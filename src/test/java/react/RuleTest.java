/*
 * Checks how the reactant patterns of rules become Substructure patterns, and how valency, naming
 * and element errors are reported. Each test compiles inline source with Compile and compares
 * exact output fragments, partly built by pattern, or exact message text. Exit 0 means success, -2
 * marks the semantic errors here, and -1 the unknown element.
 */
package react;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RuleTest {
	/**
	 * Expected registration line for one pattern; the text appears twice, once as the pattern and
	 * once inside patternsize.
	 */
	private static String pattern(final String rule, final String text) {
		return "  " + rule + ".add_reactant_pattern(Substructure(\"" + text + "\", patternsize(\"" + text + "\")));\n";
	}

	@Test
	void ruleWithOneReactant() throws Exception {
		final Compile c = Compile.text("rule ester {\n  reactant acid { C a - C b (= O c) - O d }\n}\n");
		assertEquals(0, c.exit);
		// Atom numbers follow source order, a=1 through d=4, even though the pattern is written in
		// another order. A lone reactant still registers the monly check, whose body is just true.
		assertTrue(c.output.contains("vector<KineticParamPtr> kineticFns(1);\n"
			+ "\n  Reactiontype Rt_ester;\n"
			+ pattern("Rt_ester", "O3(=C2(C1)(O4))")
			+ "   Rt_ester.add_reactantconstraint(&checkCCRt_estermonly);\n"
			+ "  Rt_ester.add_productconstraint(&Rt_esterprodcons);\n"
			+ "  Rt_ester.setRuleName(\"ester\");\n"
			+ "  Rtypelist.push_back(Rt_ester); \n"), c.output);
		assertTrue(c.output.contains("bool checkCCRt_estermonly(const Molecule& m0) {\n  return true;\n}\n"));
	}

	@Test
	void twoReactantsWithBranchesAndARing() throws Exception {
		final Compile c = Compile.text("rule two {\n  reactant ring { c a : c b : c c : c d : c e : c f :@a }\n  reactant chain { C g (- O h) = C i - N j }\n}\n");
		assertEquals(0, c.exit);
		// The ring closure :@a becomes the label %01 on atoms 1 and 6. Numbering continues across
		// reactants, so the second pattern uses 7 to 10.
		assertTrue(c.output.contains(pattern("Rt_two", "c1%01(:c2(:c3(:c4(:c5(:c6:%01)))))") + pattern("Rt_two", "N10(C9(=C7(O8)))")), c.output);
		// Both per-reactant checks and the combined mboth check are registered even though the
		// rule has no constraints clause.
		assertTrue(c.output.contains("   Rt_two.add_reactantconstraint(&checkCCRt_twom0);\n   Rt_two.add_reactantconstraint(&checkCCRt_twom1);\n   Rt_two.add_combined_constraint(&checkCCRt_twomboth);\n"));
	}

	@Test
	void chargedAromaticRadicalAndCompositeAtoms() throws Exception {
		final Compile c = Compile.text("composite R\nrule atoms {\n  reactant m { [N+] n (- {R} r) (- [O-] o) - [C.] x - c y }\n}\n");
		assertEquals(0, c.exit);
		// The composite {R}, the charges and the radical keep their brackets; numbering follows
		// source order, n=1 to y=5.
		assertTrue(c.output.contains(pattern("Rt_atoms", "{R}2([N+]1([O-]3)([C.]4(c5)))")), c.output);
	}

	@Test
	void tooManyBonds() throws Exception {
		final Compile c = Compile.text("rule bad {\n  reactant m { C a (- C b) (- C c) (- C d) (- C e) = O f }\n}\n");
		assertEquals(-2, c.exit);
		// Atom a has four single bonds plus one double bond to f, counted as 4 + 2 = 6. The error
		// points at the reactant, not the atom.
		assertEquals("a.rxn:2:3: Error: Reactant has valency errors: label a has 6 bonds which exceeds the 4 it is allowed\n", c.messages);
		assertNull(c.output);
	}

	@Test
	void ringBondsCountOnBothAtoms() throws Exception {
		final Compile c = Compile.text("rule bad {\n  reactant m { O a - C b - O c =@a }\n}\n");
		// Atom c has a single bond to b plus the double ring bond, 1 + 2 = 3, and a has a single
		// plus the same double bond, also 3. c is reported first.
		assertEquals("a.rxn:2:3: Error: Reactant has valency errors: label c has 3 bonds which exceeds the 2 it is allowed; label a has 3 bonds which exceeds the 2 it is allowed\n", c.messages);
	}

	@Test
	void chargeChangesTheBondsAllowed() throws Exception {
		// [N+] e has four single bonds, to a, f, g and h, and compiles, while [C+] a with four
		// single bonds is limited to 3.
		assertEquals(0, Compile.text("rule ok {\n  reactant m { C a (- C b) (- C c) (- C d) - [N+] e (- C f) (- C g) - C h }\n}\n").exit);
		final Compile c = Compile.text("rule bad {\n  reactant m { [C+] a (- C b) (- C c) (- C d) - C e }\n}\n");
		assertEquals("a.rxn:2:3: Error: Reactant has valency errors: label a has 4 bonds which exceeds the 3 it is allowed\n", c.messages);
	}

	@Test
	void ruleNamedTwice() throws Exception {
		final Compile c = Compile.text("rule r {\n  reactant m { C a }\n}\nrule r {\n  reactant m { O a }\n}\n");
		assertEquals(-2, c.exit);
		// Both declarations are reported, not only the second.
		assertEquals("a.rxn:1:1: Error: A reaction rule by the name r already exists.\na.rxn:4:1: Error: A reaction rule by the name r already exists.\n", c.messages);
	}

	@Test
	void undeclaredCompositeAtom() throws Exception {
		final Compile c = Compile.text("composite R\nrule r {\n  reactant m { {R} a - {Q} b }\n}\n");
		assertEquals(-2, c.exit);
		// Column 24 points at Q, the only undeclared composite.
		assertEquals("a.rxn:3:24: Error: Undeclared composite atom Q\n", c.messages);
	}

	@Test
	void rulesInProgramOrder() throws Exception {
		final Compile c = Compile.files("main.rxn", "rule first {\n  reactant m { C a }\n}\n", "more.rxn", "rule second {\n  reactant m { O a }\n}\n");
		assertEquals(0, c.exit);
		// kineticFns is sized by the rules across both files, 2 here, and rules follow the order
		// the files are given.
		assertTrue(c.output.contains("vector<KineticParamPtr> kineticFns(2);\n\n  Reactiontype Rt_first;\n"));
		assertTrue(c.output.indexOf("Rtypelist.push_back(Rt_first)") < c.output.indexOf("Reactiontype Rt_second;"));
	}

	@Test
	void unknownElement() throws Exception {
		final Compile c = Compile.text("rule r {\n  reactant m { Xx a - c b }\n}\n");
		assertEquals(-1, c.exit);
		// An unknown element gives exit -1, unlike the -2 of the semantic errors above.
		assertEquals("a.rxn:2:16: Error: unknown element Xx\n", c.messages);
	}
}
