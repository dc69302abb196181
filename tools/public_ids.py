"""Writes a public.xml that pins every app resource found under the given res/ folder to the id
that the committed R.java gives it, so that R.java's numbers stay true. Every R.id is declared."""
import os, re, sys

r_java, res_dir, out = sys.argv[1:4]
ids = {}
kind = None
for line in open(r_java):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        kind = m.group(1)
    m = re.match(r'\s*public static (?:final )?int (\w+) = (0x[0-9a-f]+);', line)
    if m:
        ids.setdefault(kind, {})[m.group(1)] = m.group(2)

present = {}  # type -> set of names, with dots as underscores (as R.java spells them)
for folder in os.listdir(res_dir):
    kind = folder.split('-')[0]
    for f in os.listdir(os.path.join(res_dir, folder)):
        if kind != 'values':
            present.setdefault(kind, set()).add(f.split('.')[0])
            continue
        text = open(os.path.join(res_dir, folder, f), encoding='utf-8').read()
        for tag, name in re.findall(r'<(\w+(?:-array)?)[^>]*?\bname="([^"]+)"', text):
            if tag in ('public', 'attr', 'item', 'enum', 'flag'):
                continue
            tag = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(tag, tag)
            present.setdefault(tag, set()).add(name.replace('.', '_'))
        for name in re.findall(r'<item[^>]*type="(\w+)"[^>]*name="([^"]+)"', text):
            present.setdefault(name[0], set()).add(name[1])

def dotted(kind, name):
    if kind != 'style':
        return name
    for folder in os.listdir(res_dir):
        if folder.startswith('values'):
            for f in os.listdir(os.path.join(res_dir, folder)):
                for n in re.findall(r'<style name="([^"]+)"', open(os.path.join(res_dir, folder, f)).read()):
                    if n.replace('.', '_') == name:
                        return n
    return name

lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for kind, names in ids.items():
    for name, value in names.items():
        if kind == 'id':
            lines.append(f'  <item type="id" name="{name}"/>')
        elif name not in present.get(kind, ()):
            continue
        lines.append(f'  <public type="{kind}" name="{dotted(kind, name)}" id="{value}"/>')
lines.append('</resources>')
os.makedirs(os.path.dirname(out), exist_ok=True)
open(out, 'w').write('\n'.join(lines) + '\n')
