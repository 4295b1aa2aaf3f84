/*
 * Checks the reaction-rule compiler's transformation statements (connect, disconnect, bond-order
 * changes, bond and atom-type modification, reactant duplication and intramolecular flags) by
 * compiling small rules from text. Each case builds its source with rule(), runs Compile.text, and
 * then checks exit, output and messages. Exit is 0 on success and -2 when errors were reported.
 * Messages are located as file:line:column, so their line numbers count rule()'s two header lines.
 */
package react;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TransformationTest {
	private static String rule(final String body) {
		return "composite R\nrule r {\n" + body + "}\n";
	}

	@Test
	void connectWithEachBondKind() throws Exception {
		// Atoms are numbered across reactants in declaration order: e=1, c=2, a=3, g=4 in m and
		// f=5, d=6, b=7, h=8 in n, which gives the pairs in the expected calls.
		final Compile c = Compile.text(rule("  reactant m { [C...] e - [C..] c - [C.] a - c g }\n  reactant n { [C...] f - [C..] d - [C.] b - c h }\n"
			+ "  connect - bond (a, b)\n  connect = bond (c, d)\n  connect # bond (e, f)\n  connect : bond (g, h)\n"
			+ "  modify type (a, C)\n  modify type (b, C)\n  modify type (c, C)\n  modify type (d, C)\n  modify type (e, C)\n  modify type (f, C)\n"));
		assertEquals(0, c.exit, c.messages);
		// Each connect emits connect_bond, and every kind but single then raises the order: double
		// by 1, triple by 2 and aromatic by 4. Radicals are set back to C so that electrons
		// balance, and this is checked here only for a (atom 3).
		assertTrue(c.output.contains("   Rt_r.connect_bond(3,7);\n   Rt_r.connect_bond(2,6);\n   Rt_r.increaseBO(2,6,1);\n"
			+ "   Rt_r.connect_bond(1,5);\n   Rt_r.increaseBO(1,5,2);\n   Rt_r.connect_bond(4,8);\n   Rt_r.increaseBO(4,8,4);\n  Rt_r.add_mod_atomtype(3,\"C\");\n"), c.output);
	}

	@Test
	void connectErrors() throws Exception {
		final Compile c = Compile.text(rule("  reactant m { [C.] a - [C.] b }\n  connect - bond (a, z)\n  connect - bond (b, a)\n"));
		assertEquals(-2, c.exit);
		assertTrue(c.messages.startsWith("a.rxn:4:22: Error: z doesn't refer to defined label.\na.rxn:5:19: Error: the bond (b, a) already exists and needn't be connected again!\n"), c.messages);
	}

	@Test
	void disconnectAndItsErrors() throws Exception {
		// Breaking the only bond leaves each carbon one bond short, which the two radical types
		// make up.
		final Compile ok = Compile.text(rule("  reactant m { C a - C b }\n  disconnect - bond (a, b)\n  modify type (a, [C.])\n  modify type (b, [C.])\n"));
		assertEquals(0, ok.exit, ok.messages);
		assertTrue(ok.output.contains("   Rt_r.disconnect_bond(1,2);\n"));
		final Compile c = Compile.text(rule("  reactant m { C a = C b - C c }\n  disconnect - bond (a, c)\n  disconnect - bond (a, b)\n"));
		// a is bonded only to b, so (a, c) is missing. a = b is double, so a single-bond
		// disconnect is refused, and the message shows the actual order.
		assertTrue(c.messages.startsWith("a.rxn:4:22: Error: the bond (a, c) does not exist and cannot be broken!\na.rxn:5:22: Error: the bond order of (a, b) is (2) and not the expected (1)\n"), c.messages);
	}

	@Test
	void increaseAndDecreaseBondOrder() throws Exception {
		// b - c goes from 1 to 2 while a = b and c = d drop to 1, so b and c keep their valency
		// and only a and d need radicals.
		final Compile c = Compile.text(rule("  reactant m { C a = C b - C c = C d }\n  increase bond order (b, c)\n  decrease bond order (a, b)\n  decrease bond order (c, d)\n  modify type (a, [C.])\n  modify type (d, [C.])\n"));
		assertEquals(0, c.exit, c.messages);
		// The increase call is emitted with spaces around its amount, unlike the one after
		// connect, and the assertion matches that spacing exactly.
		assertTrue(c.output.contains("   Rt_r.increaseBO(2,3, 1 );\n   Rt_r.decreaseBO(1,2, 1);\n"), c.output);
	}

	@Test
	void bondOrderErrors() throws Exception {
		final Compile c = Compile.text(rule("  reactant m { C a # C b - C c }\n  increase bond order (a, b)\n  decrease bond order (b, c)\n  increase bond order (a, c)\n"));
		// An increase is refused on the triple a # b, and a decrease on the single b - c because
		// it would break the bond. Either is refused on a and c, which share no bond.
		assertTrue(c.messages.startsWith("a.rxn:4:24: Error: the bond order of the bond (a, b) is already greater than one and cannot be further increased\n"
			+ "a.rxn:5:24: Error: the bond order of the bond (b, c) cannot be decreased without breaking the bond!\na.rxn:6:24: Error: a and c are not bonded.\n"), c.messages);
	}

	@Test
	void modifyBond() throws Exception {
		final Compile c = Compile.text(rule("  reactant m { [C..] a - [C..] b - C c = C d }\n  modify bond (a, b, #)\n  modify bond (c, d, -)\n  modify type (a, C)\n  modify type (b, C)\n  modify type (c, [C.])\n  modify type (d, [C.])\n"));
		assertEquals(0, c.exit, c.messages);
		// The call carries the difference in order: single to triple raises (1,2) by 2, and double
		// to single lowers (3,4) by 1.
		assertTrue(c.output.contains("   Rt_r.increaseBO(1,2,2);\n   Rt_r.decreaseBO(3,4,1);\n"), c.output);
		final Compile e = Compile.text(rule("  reactant m { C a - C b - C c }\n  modify bond (a, c, =)\n"));
		// Unlike the other errors, this one points at column 3, the start of the statement.
		assertTrue(e.messages.startsWith("a.rxn:4:3: Error: the bond (a, c) does not exist and cannot be modified.\n"), e.messages);
	}

	@Test
	void modifyAtomType() throws Exception {
		final Compile c = Compile.text(rule("  reactant m { C a - O b }\n  disconnect - bond (a, b)\n  modify type (a, [C+])\n  modify type (b, [O-])\n"));
		assertEquals(0, c.exit, c.messages);
		// The charges +1 and -1 cancel, so the rule passes. Bond calls are indented by three
		// spaces and type changes by two.
		assertTrue(c.output.contains("   Rt_r.disconnect_bond(1,2);\n  Rt_r.add_mod_atomtype(1,\"[C+]\");\n  Rt_r.add_mod_atomtype(2,\"[O-]\");\n"), c.output);
		final Compile e = Compile.text(rule("  reactant m { C x }\n  modify type (x, N)\n  modify type (y, C)\n"));
		// Only the decoration of an atom may change, not its element.
		assertTrue(e.messages.startsWith("a.rxn:4:16: Error: x is a C and cannot be changed into N\na.rxn:5:16: Error: y doesn't refer to defined label.\n"), e.messages);
	}

	@Test
	void conservationOverTheWholeRule() throws Exception {
		final Compile c = Compile.text(rule("  reactant m { C a - O b }\n  modify type (b, [O+])\n"));
		assertEquals(-2, c.exit);
		assertEquals("a.rxn:2:1: Error: Reaction rule r does not conserve charge!\na.rxn:2:1: Error: Reaction rule r does not conserve the valency of label b (-1)\n", c.messages);
		final Compile odd = Compile.text(rule("  reactant m { C a - C b }\n  disconnect - bond (a, b)\n  modify type (a, [C.])\n"));
		// Only a was made a radical, so the unpaired electrons mismatch and b is one short.
		assertEquals("a.rxn:2:1: Error: Reaction rule r has a mismatch in unpaired electrons\na.rxn:2:1: Error: Reaction rule r does not conserve the valency of label b (-1)\n", odd.messages);
		final Compile composite = Compile.text(rule("  reactant m { {R} a - C b }\n  disconnect - bond (a, b)\n  modify type (b, [C.])\n"));
		// With the other end of the bond a composite atom of R, the mismatch falls to a warning,
		// exit is 0 and no valency error is given for a.
		assertEquals(0, composite.exit);
		assertEquals("a.rxn:2:1: Warning: Reaction rule r has a mismatch in unpaired electrons\n", composite.messages);
	}

	@Test
	void duplicateReactant() throws Exception {
		final Compile c = Compile.text(rule("  reactant m { C a = C b }\n  duplicate m2 = m { a -> c, b -> d }\n  connect - bond (b, c)\n  decrease bond order (a, b)\n  decrease bond order (c, d)\n  modify type (a, [C.])\n  modify type (d, [C.])\n"));
		assertEquals(0, c.exit, c.messages);
		// The copy's labels c and d become atoms 3 and 4, and the map pairs each original atom
		// with its copy: 1 with 3 and 2 with 4.
		assertTrue(c.output.contains("   map<int, int> Rt_rdupmap1;\n  Rt_rdupmap1.insert(pair<int, int>(1, 3));\n  Rt_rdupmap1.insert(pair<int, int>(2, 4));\n   Rt_r.AddReactantCopy(0, Rt_rdupmap1 );\n"), c.output);
		// b (atom 2) then bonds to c (atom 3) of the copy.
		assertTrue(c.output.contains("   Rt_r.add_combined_constraint(&checkCCRt_rmboth);\n   Rt_r.connect_bond(2,3);\n"));
	}

	@Test
	void duplicateReactantErrors() throws Exception {
		final Compile c = Compile.text(rule("  reactant m { C a = C b }\n  duplicate n = nope { }\n  duplicate n2 = m { x -> c, a -> b, a -> e }\n  duplicate n3 = n2 { }\n"));
		assertEquals(-2, c.exit);
		// The failed rename a -> b still uses up a, so the later a -> e sees only b left. n2 is
		// kept despite its errors, so n3 is refused as a duplicate of a duplicate.
		assertEquals("a.rxn:4:17: Error: undeclared reactant nope\n"
			+ "a.rxn:5:22: Error: x is not one of the group's labels or is already renamed. The remaining labels are: a, b\n"
			+ "a.rxn:5:30: Error: b is not a new label\n"
			+ "a.rxn:5:38: Error: a is not one of the group's labels or is already renamed. The remaining labels are: b\n"
			+ "a.rxn:6:18: Error: cannot duplicate the duplicate reactant n2\n", c.messages);
		final Compile chain = Compile.text(rule("  reactant m { C a = C b }\n  duplicate n = nope { a -> c }\n  duplicate n2 = n { c -> d }\n  connect - bond (b, d)\n"));
		assertEquals(-2, chain.exit, chain.messages);
		// n counts as a duplicate even though its source was undeclared, so n2 is refused too.
		assertTrue(chain.messages.contains("a.rxn:4:17: Error: undeclared reactant nope\n") && chain.messages.contains("a.rxn:5:18: Error: cannot duplicate the duplicate reactant n\n"), chain.messages);
	}

	@Test
	void intramolecularReactions() throws Exception {
		final Compile also = Compile.text(rule("  reactant m { C a }\n  intramolecular rxn also\n"));
		assertEquals(0, also.exit);
		// allow_intramolecular is emitted just before setRuleName, and the warning is given
		// because no product constraint is declared.
		assertTrue(also.output.contains("   Rt_r.allow_intramolecular();\n  Rt_r.setRuleName(\"r\");\n"));
		assertEquals("a.rxn:2:1: Warning: Reaction rule r allows intramolecular reactions, but lacks product constraints.\n", also.messages);
		assertTrue(Compile.text(rule("  reactant m { C a }\n  intramolecular rxn only\n")).output.contains("   Rt_r.only_intramolecular();\n"));
	}
}
