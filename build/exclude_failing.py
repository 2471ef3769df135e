#!/usr/bin/env python3
"""Developer's tool: compiles (mvn -o compile) and moves every source file that fails into build/excluded.txt,
under a header with the day, each line with the file's first compiler error as its reason; repeats until the
build compiles. Run it after bringing files back into the build to find what still can't compile."""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
APP = os.path.join(ROOT, 'target', 'generated-sources', 'app') + '/'
ERR = re.compile(r'^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java))(?::\[?(\d+)[,:](\d+)\]?)? ?(.*)$')


def compile_once():
    r = subprocess.run(['mvn', '-q', '-o', '-B', 'compile'], cwd=ROOT, capture_output=True, text=True)
    out = r.stdout + r.stderr
    failing = {}
    for line in out.splitlines():
        m = ERR.match(line.strip())
        if m and m.group(1).startswith(APP):
            rel = m.group(1)[len(APP):]
            failing.setdefault(rel, m.group(4).strip()[:160])
    return r.returncode, failing, out


def main():
    rounds = 0
    while True:
        rc, failing, out = compile_once()
        if rc == 0:
            print('compiles after %d rounds' % rounds)
            return
        if not failing:
            sys.stdout.write(out[-4000:])
            sys.exit('build fails outside the sources that can be left out')
        with open(os.path.join(ROOT, 'build', 'excluded.txt'), 'a', encoding='utf-8') as f:
            for rel in sorted(failing):
                f.write('%s  # %s\n' % (rel, failing[rel].replace('#', '')))
        rounds += 1
        print('round %d: %d files left out' % (rounds, len(failing)), flush=True)


if __name__ == '__main__':
    main()
