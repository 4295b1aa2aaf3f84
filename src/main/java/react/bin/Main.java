package react.bin;

import common.ConsCell;
import common.StringCatter;
import common.Util;

import core.Pcons;
import core.Pnil;

/**
 * Starts the compiler: java -jar react.jar FILE... compiles the files into output.txt. It runs on a thread
 * with a large stack, because evaluation recurses along lists and trees.
 */
public final class Main {
	private Main() {
	}

	public static void main(final String[] args) throws InterruptedException {
		final Thread compiler = new Thread(null, () -> {
			try {
				Init.initAllStatics();
				Init.init();
				Init.postInit();
				ConsCell files = Pnil.invoke();
				for (int i = args.length - 1; i >= 0; i--) {
					files = Pcons.invoke(new StringCatter(args[i]), files);
				}
				Util.demand(Pmain.invoke(files, new Object()));
			} catch (final Throwable t) {
				t.printStackTrace();
				System.exit(1);
			}
		}, "react", 1L << 30);
		compiler.start();
		compiler.join();
	}
}
