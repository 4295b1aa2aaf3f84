// The concrete syntax of react files. Each rule builds the abstract productions directly; every terminal
// child of a production is the token it stands for, with its location.
grammar React;

@header {
import common.StringCatter;
import common.TerminalRecord;

import core.Ploc;

import react.*;
import react.atoms.*;
import react.constants.*;
import react.constraints.*;
import react.constraints.molecule.*;
import react.constraints.pathway.*;
import react.kinetics.*;
import react.parameterestimation.*;

import core.Pnil;
}

@parser::members {
/** The file being parsed, named in every location. */
public String file;

TerminalRecord t(final Token k) {
	return new TerminalRecord(new StringCatter(k.getText()), loc(k, k));
}

/** The span from the start of a to the end of b. */
Ploc loc(final Token a, final Token b) {
	return new Ploc(new StringCatter(file), a.getLine(), a.getCharPositionInLine() + 1, b.getLine(), b.getCharPositionInLine() + 1 + b.getText().length(), a.getStartIndex(), b.getStopIndex() + 1);
}

Ploc loc(final ParserRuleContext c) {
	return loc(c.getStart(), c.getStop() != null ? c.getStop() : c.getStart());
}

/** The atom type of element symbol e (lower case when aromatic), written from a to b. */
NAtomType atom(final Token e, final int charge, final int unpaired, final Token a, final Token b) {
	final String text = e.getText();
	final boolean aromatic = Character.isLowerCase(text.charAt(0));
	final String symbol = aromatic ? Character.toUpperCase(text.charAt(0)) + text.substring(1) : text;
	if (!Pelement.VALENCY.containsKey(symbol) || aromatic && !Pelement.AROMATIC.contains(symbol)) {
		notifyErrorListeners(e, "unknown element " + text, null);
	}
	return new PatomType(new Pelement(new StringCatter(symbol)), aromatic ? 1 : 0, charge, unpaired, loc(a, b));
}

NUnitsList unit(final Token u, final NUnitsList rest) {
	switch (u.getText()) {
	case "s": return new PunitsTime(new PtimeSec(t(u), loc(u, u)), rest);
	case "min": return new PunitsTime(new PtimeMin(t(u), loc(u, u)), rest);
	case "h": return new PunitsTime(new PtimeHour(t(u), loc(u, u)), rest);
	case "L": return new PunitsVolume(new PvolumeL(t(u), loc(u, u)), rest);
	case "cm3": return new PunitsVolume(new PvolumeCM3(t(u), loc(u, u)), rest);
	case "m3": return new PunitsVolume(new PvolumeM3(t(u), loc(u, u)), rest);
	case "mol": return new PunitsMole(new PmolMol(t(u), loc(u, u)), rest);
	case "mmol": return new PunitsMole(new PmolMMol(t(u), loc(u, u)), rest);
	case "umol": return new PunitsMole(new PmolUMol(t(u), loc(u, u)), rest);
	default:
		notifyErrorListeners(u, "unknown unit " + u.getText(), null);
		return rest;
	}
}
}

program returns [NProgram p]
	: items EOF { $p = $items.p; }
	;

// The items of a file, in order; the end of the file holds its lumping strategy.
items returns [NProgram p]
	: k='reactant' e='=' s=STRING r=items { $p = new PconsDcl(new PreactantDefn(t($k), t($e), t($s), loc($k, $s)), $r.p); }
	| 'composite' ns+=ID (',' ns+=ID)* r=items {
		NProgram p = $r.p;
		for (int i = $ns.size() - 1; i >= 0; i--) {
			p = new PconsComposite(new PatomComposite(t($ns.get(i)), loc($ns.get(i), $ns.get(i))), p);
		}
		$p = p;
	}
	| 'units' u=unitsList r=items { $p = new PconsUnits($u.l, $r.p); }
	| x=reactionRule r=items { $p = new PconsRule($x.r, $r.p); }
	| k='kinetics' n=ID o='{' b=ruleKinetics c='}' r=items { $p = new PconsKinetics(new PkineticsDcl(t($k), t($n), t($o), $b.k, t($c), loc($k, $c)), $r.p); }
	| m=estimate r=items { $p = new PconsEstimate($m.e, $r.p); }
	| { $p = new PnilProgram(new PlumpStratDefinitionNone(loc(_input.LT(1), _input.LT(1)))); }
	;

unitsList returns [NUnitsList l]
	: u=ID { $l = unit($u, new PunitsNil()); }
	| u=ID ',' r=unitsList { $l = unit($u, $r.l); }
	;

reactionRule returns [NRule r]
	: k='rule' n=ID o='{' d=declarations rc=reactantConstraints? s=transformations pc=productConstraints? (a=intramolecular)? c='}' {
		$r = new Prule(t($k), t($n), t($o), $d.d, $ctx.rc == null ? new PnoReactantConstraints(loc($o, $o)) : $rc.c, $s.s, $ctx.pc == null ? new PnoProductConstraints(loc($c, $c)) : $pc.c, $ctx.a == null ? new PnoAdditionalInformation(loc($c, $c)) : $a.a, new PnoRuleCost(), new PnoRuleRank(), new PnoMinKinetics(), t($c), loc($k, $c));
	}
	;

declarations returns [NDeclarations d]
	: x=declaration (r=declarations)? { $d = new PconsDeclaration($x.d, $ctx.r == null ? new PnilDeclarations() : $r.d); }
	| y=duplicate (r=declarations)? { $d = new PconsDuplicateDeclaration($y.d, $ctx.r == null ? new PnilDeclarations() : $r.d); }
	;

// A reactant and its pattern.
declaration returns [NDeclaration d]
	: k='reactant' n=ID '{' f=pattern c='}' { $d = new PabstractDeclaration(t($n), $f.f, Pnil.invoke(), false, loc($k, $c)); }
	;

// A copy of another reactant, with some of its labels renamed.
duplicate returns [NDuplicateDeclaration d]
	: k='duplicate' n1=ID e='=' n2=ID o='{' g=groupAssignments c='}' { $d = new PduplicateReactant(new PnoPrefix(), t($k), t($n1), t($e), t($n2), t($o), $g.g, t($c), loc($k, $c)); }
	;

groupAssignments returns [NGroupAssignments g]
	: { $g = new PnilGroupAssignment(); }
	| x=groupAssignment { $g = new PconsGroupAssignment($x.g, new PnilGroupAssignment()); }
	| x=groupAssignment ',' r=groupAssignments { $g = new PconsGroupAssignment($x.g, $r.g); }
	;

groupAssignment returns [NGroupAssignment g]
	: f=ID a='-' b='>' n=ID { $g = new PgrpAssign(t($f), t($a), t($b), t($n), loc($f, $n)); }
	;

transformations returns [NTransformations s]
	: { $s = new PnilTransformations(); }
	| x=transformation r=transformations { $s = new PconsTransformation($x.s, $r.s); }
	;

transformation returns [NTransformation s]
	: k='connect' b=bond w='bond' o='(' n1=ID m=',' n2=ID c=')' { $s = new PconnectTransformation(t($k), $b.b, t($w), t($o), t($n1), t($m), t($n2), t($c), loc($k, $c)); }
	| k='disconnect' b=bond w='bond' o='(' n1=ID m=',' n2=ID c=')' { $s = new PdisconnectTransformation(t($k), $b.b, t($w), t($o), t($n1), t($m), t($n2), t($c), loc($k, $c)); }
	| k='increase' w='bond' v='order' o='(' n1=ID m=',' n2=ID c=')' { $s = new PincreasebondTransformation(t($k), t($w), t($v), t($o), t($n1), t($m), t($n2), t($c), loc($k, $c)); }
	| k='decrease' w='bond' v='order' o='(' n1=ID m=',' n2=ID c=')' { $s = new PdecreasebondTransformation(t($k), t($w), t($v), t($o), t($n1), t($m), t($n2), t($c), loc($k, $c)); }
	| k='modify' w='bond' o='(' n1=ID m=',' n2=ID m2=',' b=bond c=')' { $s = new PmodifyBondTransformation(t($k), t($w), t($o), t($n1), t($m), t($n2), t($m2), $b.b, t($c), loc($k, $c)); }
	| k='modify' w='type' o='(' n1=ID m=',' a=atom c=')' { $s = new PmodifyTypeTransformation(t($k), t($w), t($o), t($n1), t($m), new PatomTypeConcrete($a.a, loc($a.ctx)), t($c), loc($k, $c)); }
	;

intramolecular returns [NAdditionalInformation a]
	: k='intramolecular' r='rxn' x='also' { $a = new PintraMolecularRxnAlso(t($k), t($r), t($x), loc($k, $x)); }
	| k='intramolecular' r='rxn' x='only' { $a = new PintraMolecularRxnOnly(t($k), t($r), t($x), loc($k, $x)); }
	;

// Constraints on the reactants, which are named as the rule declares them.
reactantConstraints returns [NReactantConstraints c]
	: k='constraints' o='{' e=expr x='}' { $c = new PreactantConstraints(t($k), t($o), new Pconstraints($e.e), t($x), loc($k, $x)); }
	;

// Constraints on the product, named n.
productConstraints returns [NProductConstraints c]
	: k='product' l='constraints' f='for' n=ID o='{' e=expr x='}' { $c = new PproductConstraints(t($k), t($l), t($f), t($n), t($o), new Pconstraints($e.e), t($x), loc($k, $x)); }
	;

// A constraint; && binds tighter than ||. Molecules are named; a contains string is kept without its quotes.
expr returns [NExpr e]
	: '(' x=expr ')' { $e = $x.e; }
	| m=ID 'contains' s=STRING n=count { $e = new PcontainsExprString(new PmoleculeRef(t($m), loc($m, $m)), new StringCatter($s.getText().substring(1, $s.getText().length() - 1)), $n.n, loc($m, _input.LT(-1))); }
	| m=ID k='==' s=STRING { $e = new PsmilesConstraint(new PmoleculeRef(t($m), loc($m, $m)), t($k), t($s), loc($m, $s)); }
	| a=INT k='between' b=INT s=',' c=INT { $e = new PbetweenExpr(new PconstantIntExpr(t($a), loc($a, $a)), t($k), new PconstantIntExpr(t($b), loc($b, $b)), t($s), new PconstantIntExpr(t($c), loc($c, $c)), loc($a, $c)); }
	| k='overall' n=count w=member m=ID a=':' o='(' x=expr c=')' { $e = new PpathExprContainsMoleculeOverallStoich(t($k), $n.n, $w.m, new PunimolecularConstraint(t($m), new Pconstraints($x.e)), t($a), t($o), t($c), loc($k, $c)); }
	| l=expr k='&&' r=expr { $e = new PandExpr($l.e, t($k), $r.e, loc($ctx.start, _input.LT(-1))); }
	| l=expr k='||' r=expr { $e = new PorExpr($l.e, t($k), $r.e, loc($ctx.start, _input.LT(-1))); }
	;

// How many matches: exactly n, or at least one when no count is written.
count returns [NAtomConstraintNumber n]
	: k=INT { $n = new PatomConstraintNumberCount(t($k)); }
	| { $n = new PatomConstraintNumberNone(); }
	;

// The part of a reaction a molecule takes.
member returns [NReactionMember m]
	: k=('reactant' | 'product') { $m = new PReactionMemberRole(t($k)); }
	| { $m = new PReactionMemberEmpty(); }
	;

// A pattern: an atom and its label, its ring bonds, its branches in parentheses, and a last branch
// without them.
pattern returns [NFragmentTree f]
	: a=atom l=ID (rs+=ringBond)* (bs+=branch)* (b=bond c=pattern)? {
		NFragmentBondTree branches = $ctx.c == null ? new PbondTreeNil() : new PbondTreeCons($c.f, $b.b, new PbondTreeNil());
		for (int i = $bs.size() - 1; i >= 0; i--) {
			branches = new PbondTreeCons($bs.get(i).f, $bs.get(i).b, branches);
		}
		NFragmentBondTree rings = new PbondTreeNil();
		for (int i = $rs.size() - 1; i >= 0; i--) {
			rings = new PremoteBondTreeCons(t($rs.get(i).l), $rs.get(i).b, rings);
		}
		$f = new PfragmentTree($a.a, t($l), new PatomConstraintsNone().decorate(), branches, rings);
	}
	;

branch returns [NBondPrefix b, NFragmentTree f]
	: '(' x=bond y=pattern ')' { $b = $x.b; $f = $y.f; }
	;

// A bond to the atom labelled l, which closes a ring.
ringBond returns [NBondPrefix b, Token l]
	: x=bond '@' y=ID { $b = $x.b; $l = $y; }
	;

bond returns [NBondPrefix b]
	: k='-' { $b = new PsingleBond(t($k), loc($k, $k)); }
	| k='=' { $b = new PdoubleBond(t($k), loc($k, $k)); }
	| k='#' { $b = new PtripleBond(t($k), loc($k, $k)); }
	| k=':' { $b = new ParomaticBond(t($k), loc($k, $k)); }
	;

// An element (lower case when aromatic), a charged or radical atom in brackets, or a composite atom.
atom returns [NAtomType a]
	: e=ID { $a = atom($e, 0, 0, $e, $e); }
	| o='[' e=ID (s=('+' | '-') n=INT?)? (ds+='.')* c=']' {
		final int magnitude = $n == null ? 1 : Integer.parseInt($n.getText());
		$a = atom($e, $s == null ? 0 : $s.getText().equals("+") ? magnitude : -magnitude, $ds.size(), $o, $c);
	}
	| o='{' e=ID c='}' { $a = new PatomType(new PcompositeElement(new StringCatter($e.getText())), 0, 0, 0, loc($o, $c)); }
	;

// The kinetic rules of a rule, tried in order.
ruleKinetics returns [NRuleKinetics k]
	: v=kineticValue r=ruleKinetics { $k = new PconsRuleKinetics(new PaKineticValue($v.v), $r.k, loc($v.ctx)); }
	| { $k = new PnilRuleKinetics(loc(_input.LT(1), _input.LT(1))); }
	;

kineticValue returns [NKineticValue v]
	: 'arrhenius' a=value ',' n=value ',' b=value { $v = new ParrheniusValue($a.v, $n.v, $b.v); }
	| 'estimated' k=ID f=factorOperation ',' e=ID s=termOperations {
		$v = new PestimatedValue(new PparameterPreExp(t($k), $f.f, loc($k, $k)), new PparameterActivation(t($e), $s.s, loc($e, $e)));
	}
	;

factorOperation returns [NMaybeFactorOperation f]
	: o=('*' | '/') e=linearExpr { $f = new PfactorOperation(t($o), $e.e); }
	| { $f = new PnoFactorOperation(); }
	;

termOperations returns [NMaybeTermOperations s]
	: o=('+' | '-') e=linearExpr { $s = new PtermOperations(t($o), $e.e); }
	| { $s = new PnoTermOperations(); }
	;

linearExpr returns [NLinearExpr e]
	: x=linearTerm { $e = $x.e; } (o='/' y=linearTerm { $e = new PdivLinearExpr($e, t($o), $y.e, loc($x.start, $y.stop)); })*
	;

linearTerm returns [NLinearExpr e]
	: x=number { $e = new PconstLinearExpr($x.t, $x.t.location); }
	| k='temperature' { $e = new PtemperatureLinearExpr(t($k), loc($k, $k)); }
	;

// Parameter estimates: an Ea estimate relative to two species, and a k estimate with its units and
// reference temperature.
estimate returns [NParameterEstimate e]
	: k='enthalpy' n=ID r='relative' a=STRING b=STRING { $e = new PparameterEstimateEnthalpy(t($k), t($n), t($r), new Pspecies(t($a)), new Pspecies(t($b))); }
	| k='preexp' n=ID q='=' v=value u=preExpUnits o='@' w=value tu=ID {
		final NTempUnits tempUnits = $tu.text.equals("K") ? new PtempK(t($tu)) : new PtempC(t($tu));
		if (!$tu.text.matches("[KC]")) {
			notifyErrorListeners($tu, "unknown unit " + $tu.text, null);
		}
		$e = new PparameterEstimatePreExp(t($k), t($n), t($q), $v.v, $u.u, t($o), $w.v, tempUnits);
	}
	;

preExpUnits returns [NPreExpUnits u]
	: ID? ('/' ID)+ {
		$u = $text.equals("L/mol/s") ? new PbimolecularUnits() : new PunimolecularUnits();
		if (!$text.matches("/s|L/mol/s")) {
			notifyErrorListeners($start, "unknown unit " + $text, null);
		}
	}
	;

value returns [NValue v]
	: x=number { $v = new Pvalue($x.t); }
	;

// A number, with its sign.
number returns [TerminalRecord t]
	: s='-'? x=(INT | FLOAT) { $t = new TerminalRecord(new StringCatter(($s == null ? "" : "-") + $x.text), loc($s == null ? $x : $s, $x)); }
	;

ID : [a-zA-Z_] [a-zA-Z0-9_]* ;
INT : [0-9]+ ;
FLOAT : [0-9]+ ('.' [0-9]* ([eE] [+-]? [0-9]+)? | [eE] [+-]? [0-9]+) ;
STRING : '"' (~["\\\r\n] | '\\' .)* '"' ;
COMMENT : ('//' ~[\r\n]* | '/*' .*? '*/') -> skip ;
WS : [ \t\r\n]+ -> skip ;
