/*
 * Parses one file's text with the ANTLR-generated ReactLexer and ReactParser. Both report into a
 * single listener that appends formatted messages to a shared buffer. The parse result pairs a
 * success flag, which is true when the buffer stayed empty, with the collected error text and the
 * program tree.
 */
package react.bin;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import core.NParseResult;
import core.PparseResult;

import react.NProgram;

/** Function react:bin:parse: the program of one file, or its syntax errors as "file:line:column: Error: ..." lines. */
public final class Pparse extends FunctionNode {
	public static final int i_text = 0;
	public static final int i_filename = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_text;
	private Object child_filename;
	public Pparse(final Object c_text, final Object c_filename) {
		this.child_text = c_text;
		this.child_filename = c_filename;
	}
	public final StringCatter getChild_text() { return (StringCatter) (child_text = Util.demand(child_text)); }
	public final StringCatter getChild_filename() { return (StringCatter) (child_filename = Util.demand(child_filename)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_text();
		case 1: return getChild_filename();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_text;
		case 1: return child_filename;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:bin:parse"; }
	public static NParseResult invoke(final Object c_text, final Object c_filename) {
		try {
			final DecoratedNode context = new Pparse(c_text, c_filename).decorate();
			final String file = context.childAsIs(i_filename).toString();
			final StringBuilder errors = new StringBuilder();
			// One listener serves both lexer and parser, so lexical and syntax errors land in the
			// same buffer in the order they are reported.
			final BaseErrorListener listener = new BaseErrorListener() {
				public void syntaxError(final Recognizer<?, ?> recognizer, final Object symbol, final int line, final int column, final String msg, final RecognitionException e) {
					errors.append(file).append(':').append(line).append(':').append(column + 1).append(": Error: ").append(msg).append('\n');
				}
			};
			final ReactLexer lexer = new ReactLexer(CharStreams.fromString(context.childAsIs(i_text).toString()));
			// Dropping the default listeners stops ANTLR printing to the console, so errors appear
			// only in the returned text.
			lexer.removeErrorListeners();
			lexer.addErrorListener(listener);
			final ReactParser parser = new ReactParser(new CommonTokenStream(lexer));
			// The parser is cleared the same way before the shared listener is added.
			parser.removeErrorListeners();
			parser.addErrorListener(listener);
			// The file name is set on the parser before program() runs, so it is in place during
			// the parse.
			parser.file = file;
			// ANTLR's default error strategy recovers and continues, so a tree can still be
			// returned alongside errors.
			final NProgram tree = parser.program().p;
			// Success depends only on whether any message was appended, not on whether a tree was
			// built.
			return new PparseResult(errors.length() == 0, new StringCatter(errors.toString()), tree);
		} catch (final Throwable t) {
			// Any other failure is rethrown wrapped with this function's name.
			throw new TraceException("Error while evaluating function react:bin:parse", t);
		}
	}
	public static final NodeFactory<NParseResult> factory = new Factory();
	public static final class Factory extends NodeFactory<NParseResult> {
		public final NParseResult invoke(final Object[] c, final Object[] a) {
			// c[0] is the text and c[1] is the file name; the annotations are ignored.
			return Pparse.invoke(c[0], c[1]);
		}
	}
}
