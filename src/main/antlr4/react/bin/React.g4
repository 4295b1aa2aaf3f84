// The concrete syntax of react files. Each rule builds the abstract productions directly; every terminal
// child of a production is the token it stands for, with its location.
grammar React;

@header {
import common.StringCatter;
import common.TerminalRecord;

import core.Ploc;

import react.*;
import react.constants.*;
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
	| { $p = new PnilProgram(new PlumpStratDefinitionNone(loc(_input.LT(1), _input.LT(1)))); }
	;

unitsList returns [NUnitsList l]
	: u=ID { $l = unit($u, new PunitsNil()); }
	| u=ID ',' r=unitsList { $l = unit($u, $r.l); }
	;

ID : [a-zA-Z_] [a-zA-Z0-9_]* ;
INT : [0-9]+ ;
STRING : '"' (~["\\\r\n] | '\\' .)* '"' ;
COMMENT : ('//' ~[\r\n]* | '/*' .*? '*/') -> skip ;
WS : [ \t\r\n]+ -> skip ;
